/*
 * Each tick applies the enemy's velocity and viewport and updates its position. Reaching
 * GameSettings.lowerLimit in z moves it to state 17, where it is tinted. Reaching unusedFloat then
 * zeroes its health, clears fading and knockedBack, sets state 21, subtracts owner.damage through
 * GameState.addHealth and has the scene spawn another at random.
 */
package com.solbelor.gunzombie.enemy.state;

import com.solbelor.gunzombie.GameSettings;
import com.solbelor.gunzombie.app.GameMain;
import com.solbelor.gunzombie.enemy.RenderMatrices;
import com.solbelor.gunzombie.state.GameState;

public class IdleState extends ZombieState
{
    public IdleState()
    {
        kind = 8;
    }

    @Override
    public void onStateChanged(int before)
    {
    }

    @Override
    public void onEnter()
    {
        stateTime = 0;
        setState(0);
        owner.node.scaleSprites(1);
        owner.setAnim(0);
    }

    @Override
    public void update()
    {
        switch (state)
        {
            case 0:
                owner.applyVelocity();
                owner.applyViewport(RenderMatrices.getInstance());
                owner.updatePosition();
                if (owner.position.z >= GameSettings.lowerLimit)
                {
                    setState(17);
                }
                break;
            // State 2 only runs updateDying, and bullets still update after the switch.
            case 2:
                updateDying();
                break;
            case 17:
                owner.setTint(1F, 0.6F, 0.6F, 1);
                owner.applyVelocity();
                owner.applyViewport(RenderMatrices.getInstance());
                owner.updatePosition();
                if (owner.position.z >= GameSettings.unusedFloat)
                {
                    owner.fading = false;
                    owner.health = 0;
                    owner.knockedBack = false;
                    setState(21);
                    GameState.addHealth(-owner.damage);
                    GameMain.context.scene.spawnRandomAt();
                }
        }
        owner.updateBullets();
    }
}
