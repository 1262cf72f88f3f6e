/*
 * Hands out pooled MistEnemy objects, placing each at (0, -0.8, apsSize) and tinting it by type,
 * and refreshes or empties the pool on request.
 */
package com.solbelor.gunzombie.enemy;

import com.solbelor.gunzombie.pool.WeaponPool;

import java.util.ArrayList;

public class ItemFactory {
    public WeaponPool objectPool;

    public ItemFactory() {
        objectPool = new WeaponPool(0);
    }

    public MistEnemy createItem(int type, float apsSize) {
        MistEnemy obj = objectPool.obtain();
        obj.setPosition(0.0f, -0.8f, apsSize);
        // Type 100 sets white and type 111 sets black, both opaque. Any other type leaves
        // bodySprite's color as it was.
        switch (type) {
            case 100:
                obj.bodySprite.setColor(1.0f, 1.0f, 1.0f, 1.0f);
                break;
            case 111:
                obj.bodySprite.setColor(0.0f, 0.0f, 0.0f, 1.0f);
                break;
        }
        return obj;
    }

    public void updateAll() {
        // The pool is cleared before its used items are read and changeMist is called on each.
        objectPool.clear();
        ArrayList<MistEnemy> objList = objectPool.getUsedItems();
        int indexA = objList.size();
        for (int i = 0; i < indexA; i++) {
            MistEnemy mistEnemy = objList.get(i);
            mistEnemy.changeMist();
        }
    }

    public void clearAll() {
        objectPool.clear();
    }
}
