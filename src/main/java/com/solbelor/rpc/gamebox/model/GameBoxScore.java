/*
 * Public-field record of one score, Serializable with a fixed serialVersionUID and no behaviour.
 */
package com.solbelor.rpc.gamebox.model;

import java.io.Serializable;

public class GameBoxScore implements Serializable {
	private static final long serialVersionUID = 1L;

	public String userName;
	public String packageName;
	public int score;
	public long dateTime;
	public String locale;

}
