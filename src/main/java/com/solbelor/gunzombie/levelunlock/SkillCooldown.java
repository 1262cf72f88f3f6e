/*
 * Runs a skill cooldown as an eight-frame animation that moves one slot forward at a time on the
 * actor's per-frame update. setCooldown splits a total tick count into ticks per slot plus a
 * remainder. start shows the actor from slot 0, and each update during a run holds the gun panel's
 * firing off and counts ticks. When the eighth slot is reached, the listener is told, the cooldown
 * resets and firing resumes if the gun panel is aiming. A listener must be set before any run
 * reaches its end.
 */
package com.solbelor.gunzombie.levelunlock;

import com.solbelor.gunzombie.audio.SoundPlayer;
import com.solbelor.gunzombie.model.Logger;
import com.solbelor.gunzombie.texture.TextureManager;
import app.listener.Tickable;
import app.ui.scene.Body;
import ui.actor.animation.Animation2;
import ui.actor.animation.frame.AnimState;
import ui.actor.animation.frame.TextureFrames;

public class SkillCooldown
{
    public Animation2 cooldownSlots;

    /**
     * Shared AnimState whose start field is the current slot, 0 to 7; it is changed in place and
     * passed back to cooldownSlots.
     */
    protected AnimState currentSlot;

    public Body actor = new Body();

    /**
     * Ticks since the last slot change.
     */
    protected int tickCounter;

    /**
     * Ticks per slot: the total from setCooldown divided by 8.
     */
    protected int cdTicks;

    /**
     * Slots still due one extra tick; it counts down during a run, and only setCooldown sets it
     * again.
     */
    protected int remainder;

    /**
     * Called on completion without a null check.
     */
    protected CooldownListener listener;

    protected boolean running = false;

    public SkillCooldown()
    {
        createSlots();

        currentSlot = new AnimState(0);

        actor.setUpdateListener(new Tickable()
        {
            @Override
            public void onUpdate()
            {
                onTick();
            }
        });
        actor.setVisible(false);

        actor.addChild(cooldownSlots);

    }

    /**
     * Moves to the next slot and restarts the tick count; reaching 8 means all eight slots have
     * been shown.
     */
    private void advanceSlot()
    {
        tickCounter = 0;

        currentSlot.start += 1;

        // eight slots make up the whole cooldown
        if (currentSlot.start == 8)
        {
            // The listener runs before reset, reset then stops firing, and firing is turned back
            // on only if the gun panel is aiming.
            listener.onCooldownComplete();
            reset();
            if (BattleUiManager.getInstance().gunPanel.aiming)
            {
                BattleUiManager.getInstance().gunPanel.setFiring(true);
            }
        }
        else
        {
            cooldownSlots.setState(currentSlot);
        }
    }

    /**
     * Example: 20 gives 2 ticks per slot and a remainder of 4, so the first four slots last 3
     * ticks and the last four last 2, 20 in all. A total below 8, such as 5, gives 0 ticks per
     * slot, and every update then advances a slot, so the run still takes eight updates.
     */
    public void setCooldown(int cooldown)
    {
        cdTicks = cooldown / 8;
        remainder = cooldown - cdTicks * 8;

        Logger.debug("robin", "_cdTime = " + cdTicks);
        Logger.debug("robin", "_cdRemainder = " + remainder);
    }

    /**
     * Builds the eight animation states 0 to 7, each a single frame from cd1 to cd8, in the order
     * the slot index walks them.
     */
    protected void createSlots()
    {
        TextureFrames slot1 = new TextureFrames(
                TextureManager.getInstance().getCachedSprites(new String[] {"cd1"}),
                new AnimState(0));
        TextureFrames slot2 = new TextureFrames(
                TextureManager.getInstance().getCachedSprites(new String[] {"cd2"}),
                new AnimState(1));
        TextureFrames slot3 = new TextureFrames(
                TextureManager.getInstance().getCachedSprites(new String[] {"cd3"}),
                new AnimState(2));
        TextureFrames slot4 = new TextureFrames(
                TextureManager.getInstance().getCachedSprites(new String[] {"cd4"}),
                new AnimState(3));
        TextureFrames slot5 = new TextureFrames(
                TextureManager.getInstance().getCachedSprites(new String[] {"cd5"}),
                new AnimState(4));
        TextureFrames slot6 = new TextureFrames(
                TextureManager.getInstance().getCachedSprites(new String[] {"cd6"}),
                new AnimState(5));
        TextureFrames slot7 = new TextureFrames(
                TextureManager.getInstance().getCachedSprites(new String[] {"cd7"}),
                new AnimState(6));
        TextureFrames slot8 = new TextureFrames(
                TextureManager.getInstance().getCachedSprites(new String[] {"cd8"}),
                new AnimState(7));

        cooldownSlots = new Animation2(new TextureFrames[] {slot1,
                slot2, slot3, slot4, slot5, slot6, slot7, slot8});
    }

    public boolean isRunning()
    {
        return running;
    }

    /**
     * Hides the cooldown, stops the gun panel's firing and rewinds to slot 0; cdTicks and
     * remainder are left as they are.
     */
    public void reset()
    {
        actor.setVisible(false);
        BattleUiManager.getInstance().gunPanel.stopFiring();

        running = false;
        tickCounter = 0;

        currentSlot.start = 0;
    }

    /**
     * Returns false and changes nothing while a run is going; otherwise it plays the start sound,
     * rewinds to slot 0, shows the actor and returns true.
     */
    public boolean start()
    {
        if (!running)
        {
            SoundPlayer.play(103);

            running = true;

            tickCounter = 0;
            currentSlot.start = 0;
            cooldownSlots.setState(currentSlot);

            actor.setVisible(true);
            return true;
        }

        return false;
    }

    public void setListener(CooldownListener aListener)
    {
        this.listener = aListener;
    }

    /**
     * Firing is held off on every update of a run, not only at start.
     */
    protected void onTick()
    {
        if (running)
        {
            BattleUiManager.getInstance().gunPanel.setFiring(false);

            tickCounter += 1;

            // the remainder is spread over the first slots, one extra tick each
            if (remainder > 0)
            {
                // Equality works because the counter is zeroed at each slot change; with 2 ticks
                // per slot the change comes on tick 3.
                if (tickCounter == cdTicks + 1)
                {
                    advanceSlot();

                    remainder -= 1;
                }
            }
            else
            {
                // With 0 ticks per slot the counter is already past 0 after incrementing, so
                // each tick advances one slot.
                if (tickCounter >= cdTicks)
                {
                    advanceSlot();
                }
            }
        }
    }

}
