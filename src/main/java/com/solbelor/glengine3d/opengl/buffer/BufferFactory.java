/*
 * Makes direct NIO buffers in the device's native byte order, the form GL pointer calls read.
 * Capacity counts elements, not bytes: allocateFloat(8) reserves 32 bytes.
 */
package com.solbelor.glengine3d.opengl.buffer;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;

public class BufferFactory
{
	public static FloatBuffer allocateFloat(int capacity)
	{
		ByteBuffer byteBuffer = ByteBuffer.allocateDirect(capacity * 4);
		byteBuffer.order(ByteOrder.nativeOrder());
		return byteBuffer.asFloatBuffer();
	}

	public static ShortBuffer allocateShort(int capacity)
	{
		ByteBuffer byteBuffer = ByteBuffer.allocateDirect(capacity * 2);
		byteBuffer.order(ByteOrder.nativeOrder());
		return byteBuffer.asShortBuffer();
	}
}
