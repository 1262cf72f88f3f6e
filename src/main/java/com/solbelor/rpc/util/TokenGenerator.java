/*
 * Builds a token by passing the game name and a slice of a timestamp to MD5.get16MD5.
 */
package com.solbelor.rpc.util;

public abstract class TokenGenerator {
	public static String generateToken(String gameName, String timesStamp) {

		if (gameName == null) {
			gameName = "";
		}
		if (timesStamp == null || timesStamp.length() <= 2 ) {
			return "";
		}
		// For timestamp "1234567890" this takes indices 2 to 4, "345", and appends it to the game
		// name.
		String key = gameName + timesStamp.subSequence(2, timesStamp.length() / 2);
		return MD5.get16MD5(key);

	}
}
