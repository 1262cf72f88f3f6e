/*
 * Wraps JUnit failure calls behind the static enabled switch, so setting enabled to false makes
 * every method here return without failing.
 */
package com.solbelor.gunzombie.model;

public class Assert {
	public static boolean enabled = true;

	public static void fail() {
		if (enabled) {
			junit.framework.Assert.fail();
		}
	}

	public static void fail(final String message) {
		if (enabled) {
			junit.framework.Assert.fail(message);
		}
	}

	public static void assertTrue(final boolean condition) {
		if (enabled && !condition) {
			junit.framework.Assert.fail();
		}
	}
}
