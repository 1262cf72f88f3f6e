/*
 * Replaces the sprite map with one whose get returns the same 8 by 8 blank frame for every key, so
 * every sprite lookup succeeds.
 */
package com.solbelor.gunzombie;

import app.graphics.texture.Frame;
import app.graphics.texture.TextureRegionPool;
import com.solbelor.gunzombie.texture.TextureManager;
import java.util.HashMap;

/**
 * Gives every sprite name one placeholder frame, so classes that build sprites in their
 * constructors (MissionButton, WeaponUpgrade) run without loading atlases on a GL thread.
 */
public class TestFrames {
    public static void install() {
        final Frame frame = TextureRegionPool.getInstance().getRegion(
                app.graphics.texture.TextureManager.get().createBlankTexture(8, 8, false), 0, 0, 8, 8);
        // Only get is overridden, so containsKey, size and iteration still see an empty map.
        TextureManager.getInstance().spriteMap = new HashMap<String, Frame>() {
            @Override
            public Frame get(Object key) {
                return frame;
            }
        };
    }
}
