package com.solbelor.util.preference;

import java.io.UnsupportedEncodingException;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.solbelor.util.StringCodec;

/**
 * The app's default SharedPreferences, the same store as PrefUtil. getIntDecode/setIntEncode keep
 * an int as the StringCodec text of its four bytes (high byte first); getInt/setInt keep it plain.
 */
public class DefaultPreferenceUtil
{
    private static SharedPreferences prefs(Context context)
    {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static String getString(Context context, String key, String defValue)
    {
        return prefs(context).getString(key, defValue);
    }

    public static void setString(Context context, String key, String value)
    {
        prefs(context).edit().putString(key, value).commit();
    }

    public static boolean getBoolean(Context context, String key, boolean defValue)
    {
        return prefs(context).getBoolean(key, defValue);
    }

    public static void setBoolean(Context context, String key, boolean value)
    {
        prefs(context).edit().putBoolean(key, value).commit();
    }

    public static int getInt(Context context, String key, int defValue)
    {
        return prefs(context).getInt(key, defValue);
    }

    public static void setInt(Context context, String key, int value)
    {
        prefs(context).edit().putInt(key, value).commit();
    }

    public static float getFloat(Context context, String key, float defValue)
    {
        return prefs(context).getFloat(key, defValue);
    }

    public static int getIntDecode(Context context, String key, int defValue)
    {
        String value = prefs(context).getString(key, null);
        if (value == null)
        {
            return defValue;
        }
        try
        {
            return bytes2int(StringCodec.decode(value));
        }
        catch (UnsupportedEncodingException e)
        {
            e.printStackTrace();
            return defValue;
        }
    }

    public static void setIntEncode(Context context, String key, int value)
    {
        prefs(context).edit().putString(key, StringCodec.encode(int2bytes(value))).commit();
    }

    public static byte[] int2bytes(int value)
    {
        return new byte[] { (byte) (value >>> 24), (byte) (value >>> 16), (byte) (value >>> 8),
                (byte) value };
    }

    public static int bytes2int(byte[] bytes)
    {
        return (bytes[0] & 0xff) << 24 | (bytes[1] & 0xff) << 16 | (bytes[2] & 0xff) << 8
                | (bytes[3] & 0xff);
    }
}
