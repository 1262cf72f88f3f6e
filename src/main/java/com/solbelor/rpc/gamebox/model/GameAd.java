/*
 * Field-only holder for a game ad's country, integer os/version/fps values, links, image list and
 * build details; it has no behavior.
 */
package com.solbelor.rpc.gamebox.model;

import java.util.List;

public class GameAd {
	public String country;
	public int os;
	public int version;
	public int fps;
	public String httpLink;
	public String marketlink;
	public List<String> imagelinks;
	public String realMLink;
	public int numberofimages;
	public String buildType;
	public String prefixLink;
	public String paymentPackage;

}
