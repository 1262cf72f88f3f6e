/*
 * Wraps JUnit's Assert behind the global isEnableAssert switch. When the switch is false every
 * check returns without effect; otherwise a failed check throws through Assert.fail.
 */
package com.solbelor.gunzombie.util;

import junit.framework.Assert;

public class FAssert
{

	public static boolean isEnableAssert = true;

	public static void fail()
	{
		if (isEnableAssert)
		{
			Assert.fail();
		}
	}

	public static void fail(String info)
	{
		if (isEnableAssert)
		{
			Assert.fail(info);
		}
	}

	public static void assertTrue(boolean ok)
	{
		if (isEnableAssert)
		{
			if (!ok)
			{
				Assert.fail();
			}
		}
	}

	public static void assertFalse(boolean ok)
	{
		if (isEnableAssert)
		{
			if (ok)
			{
				Assert.fail();
			}
		}
	}

	public static void assertEquals(int i1, int i2)
	{
		if (isEnableAssert)
		{
			if (i1 != i2)
			{
				// The message shows both values, for example "3!=4".
				Assert.fail(i1 + "!=" + i2);
			}
		}
	}

}
