/*
 * Checks the hand-off between a texture loader thread and the renderer of a Robolectric-built
 * GLGameActivity. A thread asking TextureManager for a blank texture must stay blocked until the
 * test's own onDrawFrame calls upload it, and a released texture must lose its GL id on the next
 * frame.
 */
package com.solbelor.glengine3d.framework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;

import app.graphics.texture.Texture;
import app.graphics.texture.TextureManager;
import com.solbelor.glengine3d.BuildOpition;
import com.solbelor.glengine3d.framework.view.ReplicaView;
import com.solbelor.gunzombie.GameDriver;
import javax.microedition.khronos.opengles.GL10;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import stub.GLStub;

@RunWith(RobolectricTestRunner.class)
public class GameRendererTest {
    /**
     * Minimal game: registers itself as the listener, with every callback empty.
     */
    public static class Host extends GLGameActivity implements GameListener {
        @Override
        protected void initGame() {
            setListener(this);
        }

        public void onSurfaceChanged() {}
        public void onGlCreated(GL10 gl) {}
        public void onDestroy2() {}
        public void loadResources() {}
        public void onFirstFrame() {}
    }

    @Test
    public void aLoaderBlocksUntilAFrameUploadsItsTextureAndARecycledTextureIsDeletedNextFrame() throws Exception {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        ReplicaView.Renderer renderer = host.glView.getRenderer();
        BuildOpition.isSleepThread = true;
        GL10 gl = GLStub.create();
        renderer.onSurfaceCreated(gl, null);
        Texture[] loaded = new Texture[1];
        Thread loader = new Thread(() -> loaded[0] = TextureManager.get().createBlankTexture(100, 60, true));
        loader.start();
        long end = System.currentTimeMillis() + GameDriver.PATIENCE;
        // The test thread itself calls onDrawFrame until the loader returns or PATIENCE runs out.
        while (loader.isAlive() && System.currentTimeMillis() < end) {
            renderer.onDrawFrame(gl);
        }
        assertFalse(loader.isAlive());
        assertNotEquals(-1, loaded[0].getGlId());

        TextureManager.get().release(loaded[0]);
        renderer.onDrawFrame(gl);
        // -1 once the frame after release has deleted the texture.
        assertEquals(-1, loaded[0].getGlId());
    }
}
