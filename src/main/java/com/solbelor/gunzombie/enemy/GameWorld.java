/*
 * Builds and holds the shared session objects: enemy and projectile pools, effect pools, hitboxes,
 * shake and attack effects, and the loaded effect frames. init must run once before use, with the
 * root Body that the shake effect and the two attack-effect sprites attach to. Each update method
 * clears one effect pool and then reloads the texture of every used item in it. The effect classes
 * in this package return themselves to pools of these same names on GameMain.audio when their
 * fades finish.
 */
package com.solbelor.gunzombie.enemy;

import java.util.ArrayList;

import com.solbelor.gunzombie.model.ShakeEffect;
import com.solbelor.gunzombie.layout.HitboxManager;
import com.solbelor.gunzombie.pool.ZombieSlotPool;
import com.solbelor.gunzombie.layout.BorderRegistry;
import com.solbelor.gunzombie.menu.GearMenu;
import com.solbelor.gunzombie.pool.ArrowPool;
import com.solbelor.gunzombie.pool.BossPool;
import com.solbelor.gunzombie.pool.BulletPool;
import com.solbelor.gunzombie.pool.ExplosionPool;
import com.solbelor.gunzombie.pool.GunPool;
import com.solbelor.gunzombie.pool.HealthPool;
import com.solbelor.gunzombie.enemy.state.EnemyStatePool;
import com.solbelor.gunzombie.pool.InstanceThreeTask;
import com.solbelor.gunzombie.pool.JumpPool;
import com.solbelor.gunzombie.pool.ParticlePool;
import com.solbelor.gunzombie.texture.EffectAssets;
import com.solbelor.gunzombie.text.TextAtlas;
import app.ui.scene.Body;
import ui.actor.animation.Sprite;

public class GameWorld
{
	public ZombieSlotPool zombieSlots;
	public InstanceThreeTask instanceThree;
	public GunPool gunPool;
	public BorderRegistry borders;
	public EnemyStatePool statePool;
	public BulletPool bulletPool;
	public EntityPool enemyCache;
	public EntityPool2 projectilePool;
	public HealthPool healthPool;
	public ParticlePool particlePool;
	public ExplosionPool explosionPool;
	public JumpPool jumpPool;
	public ShakeEffect shakeEffect;
	public AttackEffect attackEffect1;
	public AttackEffect attackEffect2;
	public Sprite sprite1;
	public Sprite sprite2;
	public ArrowPool arrowPool;
	public HitboxManager hitboxes;
	public EffectAssets effectAssets;
	public GrenadeSkill grenadeSkill;
	public BossPool bossPool;
	public BossGrenade bossGrenade;
	public GearMenu gearMenu;
	public TextAtlas textAtlas;
	public ItemFactory itemFactory;

	public void init(Body root)
	{

		// The enemy pool is created first, and every numbered pool below is built with the
		// argument 0.
		this.enemyCache = new EntityPool();

		this.borders = new BorderRegistry();

		this.zombieSlots = new ZombieSlotPool(0);
		this.instanceThree = new InstanceThreeTask(0);
		this.statePool = new EnemyStatePool();

		this.bulletPool = new BulletPool(0);
		this.gunPool = new GunPool(0);

		this.itemFactory = new ItemFactory();
		this.hitboxes = new HitboxManager();

		this.projectilePool = new EntityPool2();

		this.shakeEffect = new ShakeEffect();
		// The shake effect acts on the root body passed in.
		this.shakeEffect.body = root;

		this.grenadeSkill = new GrenadeSkill();

		this.attackEffect1 = new AttackEffect();
		this.attackEffect2 = new AttackEffect();

		this.healthPool = new HealthPool(0);
		this.particlePool = new ParticlePool(0);
		this.explosionPool = new ExplosionPool(0);
		this.bossPool = new BossPool(0);
		this.arrowPool = new ArrowPool(0);
		this.jumpPool = new JumpPool(0);

		this.bossGrenade = new BossGrenade();
		this.sprite1 = new Sprite();
		this.sprite2 = new Sprite();

		// Only the attack-effect sprites are added to root; sprite1 and sprite2 are created hidden
		// and are not attached here.
		root.addChild(this.attackEffect1.sprite);
		root.addChild(this.attackEffect2.sprite);

		this.sprite1.setVisible(false);
		this.sprite2.setVisible(false);

		this.effectAssets = new EffectAssets();
		// Effect frames load last. GrenadeThrow reads grenadeFrames from effectAssets when it
		// builds its sprite, so those sprites depend on this call having run.
		this.effectAssets.loadFrames();
	}

	public void updateBlood()
	{
		ArrayList<BloodEffect> usedItems;

		// bulletPool holds BloodEffect objects; chooseTexture rolls a new random texture for each
		// one, so a refreshed splash may change its look.
		this.bulletPool.clear();

		usedItems = this.bulletPool.getUsedItems();

		int size = usedItems.size();
		for (int i = 0; i < size; i++)
		{
			BloodEffect bullet = usedItems.get(i);

			bullet.chooseTexture();
		}

	}

	public void updateBombs()
	{
		ArrayList<BingoEffect> usedItems;

		// jumpPool holds BingoEffect objects, and each one reloads its texture.
		this.jumpPool.clear();

		usedItems = this.jumpPool.getUsedItems();

		int size = usedItems.size();
		for (int i = 0; i < size; i++)
		{
			BingoEffect bullet = usedItems.get(i);
			bullet.loadTexture();
		}

	}

	public void updateBats()
	{
		ArrayList<BatAttack> usedItems;

		// healthPool holds BatAttack objects; setup reloads the bat blood texture.
		this.healthPool.clear();

		usedItems = this.healthPool.getUsedItems();

		int size = usedItems.size();
		for (int i = 0; i < size; i++)
		{
			BatAttack attack = usedItems.get(i);
			attack.setup();
		}

	}

	public void updateClaws()
	{
		ArrayList<ClawAttack> usedItems;

		// gunPool holds ClawAttack objects, the pool they release themselves to when their fade
		// ends.
		this.gunPool.clear();

		usedItems = this.gunPool.getUsedItems();

		int size = usedItems.size();
		for (int i = 0; i < size; i++)
		{
			ClawAttack attack = usedItems.get(i);
			attack.setup();
		}

	}

	public void updateGrenades()
	{
		ArrayList<HeadshotEffect> usedItems;

		// bossPool holds HeadshotEffect objects.
		this.bossPool.clear();
		usedItems = this.bossPool.getUsedItems();

		int size = usedItems.size();
		for (int i = 0; i < size; i++)
		{
			HeadshotEffect effect = usedItems.get(i);
			effect.loadTexture();
		}
	}

	public void updateKnives()
	{
		ArrayList<BloodKnifeAttack> usedItems;

		// explosionPool holds BloodKnifeAttack objects, the pool they release themselves to.
		this.explosionPool.clear();

		usedItems = this.explosionPool.getUsedItems();

		int size = usedItems.size();
		for (int i = 0; i < size; i++)
		{
			BloodKnifeAttack attack = usedItems.get(i);
			attack.setup();
		}

	}

	public void updateSticks()
	{
		ArrayList<StickAttack> usedItems;

		// particlePool holds StickAttack objects, the pool they release themselves to.
		this.particlePool.clear();

		usedItems = this.particlePool.getUsedItems();

		int size = usedItems.size();
		for (int i = 0; i < size; i++)
		{
			StickAttack attack = usedItems.get(i);
			attack.setup();
		}

	}
}
