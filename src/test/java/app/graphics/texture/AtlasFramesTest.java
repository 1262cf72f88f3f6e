/*
 * Loads the shipped guns.json atlas onto a 512 x 512 texture through TextureManager.loadFrames and
 * compares each frame with the JSON's own "frames" entries. Matching counts plus a lookup of every
 * JSON name mean the map has neither missing nor extra frames.
 */
package app.graphics.texture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AtlasFramesTest {

    @Test
    public void aShippedAtlasLoadsIntoFramesNamedAndPlacedAsItsJsonSays() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Texture texture = new Texture(512, 512);
        HashMap<String, Frame> frames = TextureManager.get().loadFrames(context, "guns.json", texture);

        JSONObject json = new JSONObject(new String(context.getAssets().open("guns.json").readAllBytes(), "UTF-8"))
                .getJSONObject("frames");
        assertEquals(json.length(), frames.size());
        for (Iterator<String> it = json.keys(); it.hasNext();) {
            String name = it.next();
            JSONObject rect = json.getJSONObject(name).getJSONObject("frame");
            Frame frame = frames.get(name);
            assertNotNull(name, frame);
            // Delta 0 because the pixel rectangle must match exactly.
            assertEquals(name, rect.getInt("x"), frame.getX(), 0);
            assertEquals(name, rect.getInt("y"), frame.getY(), 0);
            assertEquals(name, rect.getInt("w"), frame.getWidth(), 0);
            assertEquals(name, rect.getInt("h"), frame.getHeight(), 0);
            // The left texture coordinate is x over the texture width: a frame at x 128 must have
            // u 0.25.
            assertEquals(name, rect.getInt("x") / 512f, frame.getU(), 1e-6);
            assertEquals(texture, frame.getTexture());
        }
    }
}
