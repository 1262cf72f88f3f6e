/*
 * Allocates direct, native-byte-order NIO buffers sized in elements, the form GL10 pointer calls
 * take for vertex and index data.
 */
package engine.gl.buffer;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;

public class BufferUtil {

    public static FloatBuffer createFloatBuffer(int size) {
        // Four bytes per float, so size 6 reserves 24 bytes.
        ByteBuffer buffer = ByteBuffer.allocateDirect(size * 4);
        buffer.order(ByteOrder.nativeOrder());
        return buffer.asFloatBuffer();
    }

    public static ShortBuffer createShortBuffer(int size) {
        ByteBuffer buffer = ByteBuffer.allocateDirect(size * 2);
        buffer.order(ByteOrder.nativeOrder());
        return buffer.asShortBuffer();
    }

}
