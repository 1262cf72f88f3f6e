/*
 * Supplies pooled BingoEffect objects; createItem builds one and passes it to the inner pool's
 * addAvailable.
 */
package com.solbelor.gunzombie.pool;

import com.solbelor.gunzombie.enemy.BingoEffect;

public class JumpPool extends ObjectPool<BingoEffect> {

	@Override
	protected void createItem() {
		pool.addAvailable(new BingoEffect());
	}

	public JumpPool(int num) {
		super(num);
	}

}
