/*
 * Stand-in for the device's OpenGL ES 1.x renderer (GL10 / GL11 / GL11Ext), which a JVM does not have.
 * Draw and state calls do nothing; glGenTextures hands out distinct ids from 1 up, glGetString answers
 * version, renderer and extension strings, glGetIntegerv(GL_MAX_TEXTURE_SIZE) answers 2048, glGetError 0.
 */
package stub;

import java.lang.reflect.Proxy;
import java.nio.IntBuffer;

import javax.microedition.khronos.opengles.GL10;
import javax.microedition.khronos.opengles.GL11;
import javax.microedition.khronos.opengles.GL11Ext;

public class GLStub {
    public static final int MAX_TEXTURE_SIZE = 2048;

    public static GL10 create() {
        int[] nextId = {1};
        return (GL10) Proxy.newProxyInstance(GLStub.class.getClassLoader(),
                new Class<?>[] {GL10.class, GL11.class, GL11Ext.class}, (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "glGenTextures":
                            if (args[1] instanceof int[]) {
                                int[] ids = (int[]) args[1];
                                for (int i = 0; i < (int) args[0]; i++) ids[(int) args[2] + i] = nextId[0]++;
                            } else {
                                IntBuffer ids = (IntBuffer) args[1];
                                for (int i = 0; i < (int) args[0]; i++) ids.put(ids.position() + i, nextId[0]++);
                            }
                            return null;
                        case "glGetString":
                            switch ((int) args[0]) {
                                case GL10.GL_VERSION: return "OpenGL ES-CM 1.1";
                                case GL10.GL_RENDERER: return "GLStub";
                                case GL10.GL_VENDOR: return "stub";
                                default: return "GL_OES_draw_texture GL_OES_vertex_buffer_object";
                            }
                        // Only GL_MAX_TEXTURE_SIZE is written; other queries leave the buffer as
                        // it was, unlike GL, which fills it.
                        case "glGetIntegerv":
                            if ((int) args[0] == GL10.GL_MAX_TEXTURE_SIZE) {
                                if (args[1] instanceof int[]) ((int[]) args[1])[(int) args[2]] = MAX_TEXTURE_SIZE;
                                else ((IntBuffer) args[1]).put(((IntBuffer) args[1]).position(), MAX_TEXTURE_SIZE);
                            }
                            return null;
                        case "hashCode": return System.identityHashCode(proxy);
                        case "equals": return proxy == args[0];
                        case "toString": return "GLStub";
                    }
                    // Other calls return their type's zero: glIsEnabled answers false even for
                    // GL_DITHER, which GL enables by default.
                    Class<?> r = method.getReturnType();
                    if (r == boolean.class) return false;
                    if (r == int.class) return 0;
                    if (r == float.class) return 0f;
                    if (r == long.class) return 0L;
                    return null;
                });
    }
}
