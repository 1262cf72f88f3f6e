/*
 * Callback SkillCooldown invokes when its eighth cooldown slot is reached.
 */
package com.solbelor.gunzombie.levelunlock;

public interface CooldownListener
{
    void onCooldownComplete();
}
