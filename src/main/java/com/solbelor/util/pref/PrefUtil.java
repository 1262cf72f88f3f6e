/*
 * Reads and writes the context's default SharedPreferences, fetched anew on each call; every write
 * makes its own editor and commits at once, ignoring commit's result. putInt and getInt keep an
 * int as Base64 text, while saveInt and loadInt store it as a plain int.
 */
package com.solbelor.util.pref;

import java.io.UnsupportedEncodingException;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.solbelor.util.StringCodec;

/**
 * The app's default SharedPreferences. getInt/putInt keep an int encoded, as the StringCodec text
 * of its four bytes (high byte first); loadInt/saveInt keep it plain.
 */
public class PrefUtil
{
    private static SharedPreferences prefs(Context context)
    {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static String getString(Context context, String key, String defValue)
    {
        return prefs(context).getString(key, defValue);
    }

    public static Boolean getBoolean(Context context, String key, boolean defValue)
    {
        return prefs(context).getBoolean(key, defValue);
    }

    public static void putBoolean(Context context, String key, boolean value)
    {
        prefs(context).edit().putBoolean(key, value).commit();
    }

    public static int getInt(Context context, String key, int defValue)
    {
        // A key written by saveInt holds an int, and getString on it throws ClassCastException, so
        // such keys must be read with loadInt.
        String value = prefs(context).getString(key, null);
        if (value == null)
        {
            return defValue;
        }
        try
        {
            // bytesToInt reads exactly the first four decoded bytes; only the checked encoding
            // exception falls back to defValue.
            return bytesToInt(StringCodec.decode(value));
        }
        catch (UnsupportedEncodingException e)
        {
            e.printStackTrace();
            return defValue;
        }
    }

    public static void putInt(Context context, String key, int value)
    {
        prefs(context).edit().putString(key, StringCodec.encode(intToBytes(value))).commit();
    }

    public static int loadInt(Context context, String key, int defValue)
    {
        return prefs(context).getInt(key, defValue);
    }

    public static void saveInt(Context context, String key, int value)
    {
        prefs(context).edit().putInt(key, value).commit();
    }

    public static byte[] intToBytes(int value)
    {
        // High byte first: 1 becomes {0, 0, 0, 1}, which putInt stores as "AAAAAQ==".
        return new byte[] { (byte) (value >>> 24), (byte) (value >>> 16), (byte) (value >>> 8),
                (byte) value };
    }

    public static int bytesToInt(byte[] bytes)
    {
        // Each byte is masked to 0..255 before shifting; unmasked, the low byte of 255, held as
        // -1, would sign-extend and make the result -1.
        return (bytes[0] & 0xff) << 24 | (bytes[1] & 0xff) << 16 | (bytes[2] & 0xff) << 8
                | (bytes[3] & 0xff);
    }
}
