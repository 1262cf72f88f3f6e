/*
 * Hashes the key's UTF-8 bytes with MD5, writes the 16-byte digest as 32 hex digits and keeps
 * positions 8 to 23, which are digest bytes 4 to 11; a null key throws NullPointerException.
 */
package com.solbelor.rpc.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public abstract class MD5 {
	/**
	 * The middle 16 of the 32 lower-case hex digits of the key's MD5 (UTF-8).
	 */
	public static String get16MD5(String key) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8));
			StringBuilder hex = new StringBuilder();
			for (byte b : digest) {
				hex.append(String.format("%02x", b & 0xff));
			}
			return hex.substring(8, 24);
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}
}
