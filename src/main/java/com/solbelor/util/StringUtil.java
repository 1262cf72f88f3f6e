/*
 * Tests text for visible content and joins notification parts with single spaces, skipping the
 * blank ones.
 */
package com.solbelor.util;

/**
 * Small text helpers.
 */
public class StringUtil
{
    /**
     * False for null, empty or whitespace-only text.
     */
    public static boolean isNotEmpty(String s)
    {
        return s != null && s.trim().length() > 0;
    }

    /**
     * The ticker line of a notification: the non-empty parts, in order, joined by " ".
     */
    public static CharSequence buildTickerMessage(String title, String subTitle, String msg)
    {
        StringBuilder sb = new StringBuilder();
        for (String part : new String[] { title, subTitle, msg })
        {
            if (isNotEmpty(part))
            {
                // A space goes only between kept parts: ("Ann", "  ", "hi") gives "Ann hi"; kept
                // parts are appended untrimmed.
                if (sb.length() > 0)
                {
                    sb.append(' ');
                }
                sb.append(part);
            }
        }
        // All parts blank gives an empty builder, not null.
        return sb;
    }
}
