/*
 * Defines one enemy type whose idle and attack sprites share the walk frames, plus a death sprite
 * and an explosion sprite held in shadowPart. checkHitZone maps a hit point to zone 2, 1 or 0 by
 * testing the C, B and A polygons at one index, in that order. For the first match it sets hit,
 * critical and the headshot counters. initBaseScale sets scaleFactor, which createParts and
 * applyScale read. Unlike the other enemies in these files, initAttacks only switches the
 * animation, and the attack sprite gets no listener.
 */
package com.solbelor.gunzombie.enemy;

import com.solbelor.gunzombie.balance.GameBalance;
import com.solbelor.gunzombie.layout.ZoneGroups;
import com.solbelor.gunzombie.model.PolygonWrapper;
import com.solbelor.gunzombie.audio.SoundPlayer;
import com.solbelor.gunzombie.state.GameState;
import com.solbelor.gunzombie.texture.TextureManager;
import ui.actor.animation.frame.AnimState;
import app.graphics.texture.Frame;

public class ExplodingZombie extends EnemyBase
{
    public ExplodingZombie() {
        this.typeId = 6;
        this.dropDelay = 10;
    }
    
    @Override
    public void checkHitZone(final ZoneGroups zoneGroups, final int index, final int hitType) {
        // All three groups must hold a polygon at index, and hitX and hitY must already be set. If
        // no polygon contains the point, hitZone, hit and critical keep their previous values.
        final PolygonWrapper zoneA = zoneGroups.getFromGroupA(index);
        final PolygonWrapper zoneB = zoneGroups.getFromGroupB(index);
        final PolygonWrapper zoneC = zoneGroups.getFromGroupC(index);
        // C is tested first, so a point inside both C and B counts as zone 2 and not as a
        // headshot.
        if (zoneC.containsPoint(this.hitX, this.hitY)) {
            this.hitZone = 2;
            SoundPlayer.playEither(414, 415);
            this.hit = true;
            // A zone C hit is critical only while bonusEquipped[1] is set, whatever the hit type.
            if (GameState.bonusEquipped[1]) {
                this.critical = true;
            }
            else {
                this.critical = false;
            }
        }
        else if (zoneB.containsPoint(this.hitX, this.hitY)) {
            // A headshot increments both the stage counter and the overall counter.
            this.hitZone = 1;
            ++GameState.stageHeadshots;
            ++GameState.headshots;
            this.spawnBloodEffect();
            SoundPlayer.playHeadShot();
            this.hit = true;
            // When hitType is not 0, critical is left as it was rather than cleared.
            if (hitType == 0) {
                this.critical = true;
            }
        }
        else if (zoneA.containsPoint(this.hitX, this.hitY)) {
            this.hitZone = 0;
            this.hit = true;
            if (hitType == 0) {
                this.critical = true;
            }
        }
    }
    
    @Override
    public void initAttacks() {
        this.setAnim(7);
    }
    
    @Override
    public void createParts() {
        this.idleAnim = new AnimatedSprite(this.createFrames("enemy6_w", 7), new AnimState(0), new int[] { 2, 2, 2, 2, 2, 2, 2 }, 1000, 1000, GameBalance.cardWidth, GameBalance.cardHeight, GameBalance.shieldCardRects, this.scaleFactor);
        // Uses the same frames and durations as idle. Only the AnimState differs, 7 instead of 0.
        this.attackAnim = new AnimatedSprite(this.createFrames("enemy6_w", 7), new AnimState(7), new int[] { 2, 2, 2, 2, 2, 2, 2 }, 1000, 1000, GameBalance.cardWidth, GameBalance.cardHeight, GameBalance.shieldCardRects, this.scaleFactor);
        this.deadAnim = new AnimatedSprite(this.createFrames("enemy6_die", 5), new AnimState(5, 3), new int[] { 2, 5, 5, 5, 5 }, 1000, 1000, GameBalance.cardWidth, GameBalance.cardHeight, GameBalance.turretCardRects, this.scaleFactor);
        // Ten explosion frames: enemy6_w_0 followed by enemy6_explosion_1 through
        // enemy6_explosion_9.
        this.shadowPart = new AnimatedSprite(this.createFrames("enemy6_explosion", 10), new AnimState(8, 3), new int[] { 2, 2, 2, 2, 2, 2, 2, 2, 2, 2 }, 1000, 1000, GameBalance.cardWidth, GameBalance.cardHeight, GameBalance.bossCardRects, this.scaleFactor);
        // The player holds the sprites in the order idle, attack, dead, explosion.
        this.node = new AnimationPlayer(new AnimatedSprite[] { this.idleAnim, this.attackAnim, this.deadAnim, this.shadowPart });
    }
    
    // The first frame always comes from the walk series
    private Frame[] createFrames(final String prefix, final int count) {
        final Frame[] frames = new Frame[count];
        frames[0] = TextureManager.getInstance().getCachedSprite("enemy6_w_0");
        for (int i = 1; i < count; ++i) {
            frames[i] = TextureManager.getInstance().getCachedSprite(prefix + "_" + i);
        }
        return frames;
    }
    
    @Override
    public void refreshFrames() {
        // Prefixes and counts match createParts, so each sprite keeps its frame count.
        this.idleAnim.setFrames(this.createFrames("enemy6_w", 7));
        this.attackAnim.setFrames(this.createFrames("enemy6_w", 7));
        this.deadAnim.setFrames(this.createFrames("enemy6_die", 5));
        this.shadowPart.setFrames(this.createFrames("enemy6_explosion", 10));
    }
    
    @Override
    public void applyScale() {
        this.sizeFactor = 2.3f;
        // With scaleFactor 0.5, aimScale is 2.3 × 0.5 = 1.15.
        this.aimScale = this.sizeFactor * this.scaleFactor;
    }
    
    @Override
    public void initBaseScale() {
        this.scaleFactor = 0.5f;
        // invScale is 1 / 0.5 = 2.
        this.invScale = 1.0f / this.scaleFactor;
    }
    
    @Override
    public void setOffsets() {
        this.scaleX = 0.0f;
        this.scaleY = 0.0f;
        this.offsetX = GameBalance.cardWidth;
        this.offsetY = GameBalance.cardHeight;
        this.baseY = 1000.0f;
    }
}
