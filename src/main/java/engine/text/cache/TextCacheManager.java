/*
 * Lazily created singleton that holds every TextCache and forwards pending uploads and releases to
 * each one in list order.
 */
package engine.text.cache;

import java.util.LinkedList;

import javax.microedition.khronos.opengles.GL10;

public class TextCacheManager {

    private static TextCacheManager instance = null;

    /**
     * Dropping the instance means the next getInstance starts with an empty cache list.
     */
    public static void destroy() {
        if (instance != null) {
            instance = null;
        }
    }

    public static TextCacheManager getInstance() {
        if (instance == null) {
            instance = new TextCacheManager();
        }
        return instance;
    }

    public static void initInstance() {
        if (instance == null) {
            instance = new TextCacheManager();
        }
    }

    private LinkedList<TextCache> caches;

    protected TextCacheManager() {

        caches = new LinkedList<TextCache>();
    }

    public void drawAll(GL10 gl) {
        for (int i = 0; i < caches.size(); i++) {
            caches.get(i).drawPending(gl);
        }
    }

    /**
     * Each cache releases its glyphs and texture but stays in the list.
     */
    public void releaseAll() {
        for (int i = 0; i < caches.size(); i++) {
            caches.get(i).release();
        }
    }
}
