/*
 * Wraps Android's Base64 with NO_WRAP both ways, so encoded text has no line breaks and decoding
 * expects none; decode first takes the text's UTF-8 bytes.
 */
package com.solbelor.util;

import java.io.UnsupportedEncodingException;

import android.util.Base64;

/**
 * Turns bytes into Base64 text and back; the save data keeps its encoded ints this way.
 */
public class StringCodec
{
    public static String encode(byte[] src)
    {
        return Base64.encodeToString(src, Base64.NO_WRAP);
    }

    public static byte[] decode(String src) throws UnsupportedEncodingException
    {
        return Base64.decode(src.getBytes("UTF-8"), Base64.NO_WRAP);
    }
}
