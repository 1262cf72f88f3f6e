/*
 * Public-field record of one listed game with no behaviour; unlike GameBoxScore it does not
 * implement Serializable.
 */
package com.solbelor.rpc.gamebox.model;

public class Game {
	public String labelName;
	public String packageName;
	public String iconLink;
	public String downloadURI;
	public String desc;
	public boolean isHot;
	public boolean isOwn;
	public int downloadCnt;
	public int clickCnt;

}
