/*
 * Singleton that collects sprite and rectangle draws into two render queues, a primary one (mode
 * 2) and an alternate one (mode 1), and draws each queue in insertion order when it is flushed.
 * Single-frame sprites are merged into pooled SpriteBatch objects, while rectangles and two-frame
 * sprites become separate pooled commands. Those commands set forceNewQuad, so a sprite added
 * after them starts a new batch instead of joining one queued earlier, which keeps draw order.
 * Flushing only clears the queues; reset returns commands and batches to their pools.
 */
package engine.render;

import app.graphics.draw.TexDrawMode;
import app.graphics.sprite.SpriteConfig;
import app.graphics.texture.Frame;
import app.log.AdPrivacy;
import com.solbelor.glengine3d.utils.ArrayPool;
import engine.geometry.FloatRect;
import render.quad.QuadRenderer;
import render.sprite.SpriteBatch;

import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

public class SpriteRenderer {

    /**
     * Created lazily by getInstance or initInstance; destroy drops it so the next call builds a
     * fresh renderer.
     */
    private static SpriteRenderer instance = null;

    public static void destroy() {
        if (instance != null) {
            instance = null;
        }
    }

    private RenderList alternateQueue;
    private SpriteBatch currentQuad;
    private ArrayPool<Object> genericPool;
    /**
     * When true, the next single-frame sprite must start a new batch rather than reuse
     * currentQuad.
     */
    private boolean forceNewQuad;
    /**
     * Queue used by addRect and addSprite: 2 is primary, 1 is alternate.
     */
    private int mode;
    private ArrayPool<SpriteBatch> quadPool;
    private ArrayPool<QuadRenderer> shapeCommandPool;
    private RenderList primaryQueue;
    private ArrayPool<TexDrawMode> spriteCommandPool;

    /**
     * Each busy batch is reset before the pool itself is reset, so pooled batches come
     * back empty.
     */
    private void releaseQuads() {
        ArrayList<SpriteBatch> done = quadPool.getBusyPool();
        for (int i = 0; i < done.size(); i++) {
            done.get(i).reset();
        }
        quadPool.freeAll();
    }

    public static SpriteRenderer getInstance() {
        if (instance == null) {
            instance = new SpriteRenderer();
        }
        return instance;
    }

    public static void initInstance() {
        if (instance == null) {
            instance = new SpriteRenderer();
        }
    }

    private SpriteRenderer() {

        currentQuad = null;
        primaryQueue = new RenderList();
        alternateQueue = new RenderList();

        forceNewQuad = false;
        mode = 2;

        spriteCommandPool = new ArrayPool<TexDrawMode>();
        shapeCommandPool = new ArrayPool<QuadRenderer>();
        genericPool = new ArrayPool<Object>();

        quadPool = new ArrayPool<SpriteBatch>();
        // The pool starts with one batch built with 500; more are added on demand.
        quadPool.add(new SpriteBatch(500));
    }

    public void addRect(FloatRect rect, SpriteConfig config) {
        addRectMode(rect, config, mode);
    }

    // mode 2 queues into the primary list, mode 1 into the alternate list
    public void addRectMode(FloatRect rect, SpriteConfig config, int mode) {
        RenderList queue;

        if (mode == 2) {
            queue = primaryQueue;
        } else if (mode == 1) {
            queue = alternateQueue;
        } else {
            throw new IllegalArgumentException("illegal opition");
        }

        // Grows the pool by one when no free command remains, so getFreeElement has something to
        // hand out.
        if (shapeCommandPool.isAllBusy()) {
            shapeCommandPool.add(new QuadRenderer());
        }

        QuadRenderer command = shapeCommandPool.getFreeElement();
        command.drawSprite(rect, config);

        queue.renderables.add(command);

        // Ordering barrier: sprites added after this rect go into a new batch placed after it.
        forceNewQuad = true;
    }

    /**
     * Returns a free, emptied batch, growing the pool when all are busy; the caller adds it to a
     * queue.
     */
    public SpriteBatch obtainQuad() {
        if (quadPool.isAllBusy()) {
            SpriteBatch batch = new SpriteBatch(500);
            quadPool.add(batch);
        }
        SpriteBatch batch = quadPool.getFreeElement();
        batch.reset();

        return batch;
    }

    /**
     * Lets the next single-frame sprite join currentQuad again if that batch is in the same queue
     * and not full.
     */
    public void resetQuadFlag() {
        forceNewQuad = false;
    }

    /**
     * Flips between the two queues; the barrier keeps one batch from spanning a switch.
     */
    public void toggleMode() {
        if (mode == 1) {
            mode = 2;
        } else if (mode == 2) {
            mode = 1;
        }
        forceNewQuad = true;
    }

    public void addSprite(Frame sprite, SpriteConfig config) {
        addSpriteMode(sprite, config, mode);
    }

    public void addSpriteMode(Frame sprite, SpriteConfig config, int mode) {
        RenderList queue;

        if (mode == 2) {
            queue = primaryQueue;
        } else if (mode == 1) {
            queue = alternateQueue;
        } else {
            throw new IllegalArgumentException("illegal opition");
        }

        // Frame counts other than 1 and 2 match neither case and queue nothing.
        switch (config.frameCount) {

            case 1:

                // A new batch is needed when ordering forces one, when none exists, when the
                // current one is not in this queue, or when the current one is full.
                if (forceNewQuad || currentQuad == null || !queue.renderables.contains(currentQuad)
                        || currentQuad.isFull()) {
                    currentQuad = obtainQuad();
                    // The fresh batch is expected not to be queued already; if it is, an error is
                    // logged and it is added again anyway.
                    if (queue.renderables.contains(currentQuad)) {
                        AdPrivacy.logError("something error!!!!");
                    }
                    queue.renderables.add(currentQuad);
                }

                currentQuad.addSprite(sprite, config);
                // Cleared so the next single-frame sprite can keep filling this batch.
                forceNewQuad = false;

                break;
            case 2:

                if (spriteCommandPool.isAllBusy()) {
                    spriteCommandPool.add(new TexDrawMode());
                }

                TexDrawMode command = spriteCommandPool.getFreeElement();
                command.setSprite(sprite, config);

                queue.renderables.add(command);

                // Same barrier as for rects: later sprites must not join a batch queued before
                // this command.
                forceNewQuad = true;

                break;
        }

    }

    public void flushPrimaryQueue(GL10 gl) {
        RenderList queue = primaryQueue;

        for (int i = 0; i < queue.renderables.size(); i++) {
            queue.renderables.get(i).render(gl);
        }

        queue.clear();
        // The cleared queue no longer holds currentQuad, so the next sprite gets a new batch
        // either way; the flag makes this explicit.
        forceNewQuad = true;
    }

    public void flushAlternateQueue(GL10 gl) {
        RenderList queue = alternateQueue;

        for (int i = 0; i < queue.renderables.size(); i++) {
            queue.renderables.get(i).render(gl);
        }

        // The alternate flush leaves forceNewQuad as it is; the contains check in addSpriteMode
        // still rejects a batch from the cleared queue.
        queue.clear();
    }

    /**
     * Frees all pooled commands and batches; call it after flushing, since queued items are the
     * same objects the pools may hand out again.
     */
    public void reset() {

        spriteCommandPool.freeAll();
        shapeCommandPool.freeAll();
        genericPool.freeAll();
        currentQuad = null;

        releaseQuads();
    }

}
