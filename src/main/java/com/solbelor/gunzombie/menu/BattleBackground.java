/*
 * Builds a one-time post-battle offer popup that sells either an ammo upgrade or a locked gun for
 * gold. The constructor first rolls the offer into the shared fields available, ammoMode,
 * rewardType and gun. It then creates, attaches and positions the sprites, binds the listeners,
 * and only then fills the star rows, because each later step reads those fields and the stars
 * exist only after attachChildren. close reveals the popup when an offer exists and
 * GameState.gameOver is set; otherwise it hands control back to the result menu. The buy and close
 * buttons both end in dismiss, which tears the popup down and reopens the result menu.
 */
package com.solbelor.gunzombie.menu;

import com.solbelor.gunzombie.audio.SoundPlayer;
import com.solbelor.gunzombie.balance.GameBalance;
import com.solbelor.gunzombie.database.GameDatabase;
import com.solbelor.gunzombie.app.GameMain;
import com.solbelor.gunzombie.state.GameState;
import com.solbelor.gunzombie.texture.TextureManager;
import com.solbelor.gunzombie.levelunlock.BattleUiManager;
import com.solbelor.gunzombie.ui.widget.ToggleImageButton;
import com.solbelor.gunzombie.model.Logger;
import com.solbelor.gunzombie.weapon.WeaponManager;
import com.solbelor.gunzombie.weapon.WeaponUpgrade;
import app.anim.ActionCallback;
import app.anim.EffectManager;
import app.listener.action.ClickListener;
import app.ui.scene.Body;
import ui.actor.animation.Sprite;
import ui.actor.label.NumberLabel;

public class BattleBackground {
    public Sprite blackBg;
    public Sprite bg;
    public Sprite title;
    public Sprite closeButton;

    public ToggleImageButton buyButton;
    public Sprite buyText;
    public NumberLabel priceLabel;

    public Sprite[] starsRow1;
    public Sprite[] starsRow2;
    public Sprite[] starsRow3;
    public Sprite[] starsRow4;
    public Body starContainer;

    public Sprite gunSprite;
    public Sprite gunInfo;

    public Sprite reloadSprite;
    public Sprite infoSprite;
    public Body body;
    /**
     * False when no offer could be rolled; then only the frame, buttons and price label are built,
     * and close never reveals the popup.
     */
    public boolean available = true;
    /**
     * 0 or 1 selects the ammo offer and the GameState.bonusLocked slot that buying it clears; -1
     * means the ammo branch found nothing to offer.
     */
    public int rewardType;
    /**
     * Assigned only by pickGun, so it stays null when the ammo branch was taken.
     */
    public WeaponUpgrade gun;

    /**
     * True for an ammo offer, false for a gun offer or no offer; it picks which sprites are built
     * and which purchase the buy button runs.
     */
    public boolean ammoMode = false;

    public int[] candidateIndices;

    public BattleBackground(Body parent) {
        // Must run first, because createSprites, attachChildren and layoutSprites all branch on
        // the fields it sets.
        chooseRecommendation();

        TextureManager.getInstance().loadRecommend();
        body = parent.createGroup();
        body.setVisible(false);
        setup();
        if (available && !ammoMode) {
            // Stars are drawn only for a gun offer and only after setup, since createStars runs
            // inside attachChildren and only on that path.
            applyStars(gun);
        }
    }

    private void attachChildren() {
        body.addChild(blackBg);
        body.addChild(bg);
        body.addChild(title);
        body.addChild(closeButton);
        body.addChild(buyButton);
        body.addChild(buyText);
        body.addChild(priceLabel);

        // The shared frame, buttons and price label are attached even with no offer; in that case
        // the offer-specific sprites were never created.
        if (!available) {
            return;
        }

        if (ammoMode) {
            body.addChild(reloadSprite);
            body.addChild(infoSprite);
        } else {

            body.addChild(gunSprite);
            body.addChild(gunInfo);
            // createStars makes starContainer as a group of body, so it has to run after body
            // exists, as it does by this point.
            createStars();

        }
    }

    private void purchaseAmmo() {
        int price;

        // Prices cross over: rewardType 1 pays missionRules[0][0] and rewardType 0 pays
        // missionRules[1][0]. layoutSprites shows the same mapping, so the two must change
        // together.
        if (rewardType == 1) {
            price = GameBalance.missionRules[0][0];
        } else {
            price = GameBalance.missionRules[1][0];
        }

        // On success the bonusLocked slot for rewardType is cleared, so pickAmmoType no longer
        // offers that type.
        if (GameState.gold >= price) {
            GameState.bonusLocked[rewardType] = false;
            GameState.addGold(-price);

            dismiss();
        } else {
            // With too little gold the popup is dismissed first, which reopens the result menu,
            // and then the hint panel is shown with the price.
            dismiss();
            GameMain.uiManager.hintPanel.show(1, price);
        }
    }

    private void purchaseGun() {
        // The check uses >=, so an exact balance is enough; for example, 500 gold against a cost
        // of 500 leaves 0.
        if (GameState.gold >= gun.unlockCostGold) {
            GameState.addGold(-gun.unlockCostGold);

            // The bought gun is unlocked from now on with heat reset. pickGun skips guns that
            // are unlocked, so it is not offered again.
            gun.isUnlocked = true;
            gun.heat = 0;
            // The cooling timer restarts from the current time alongside the heat reset, and
            // saveGuns runs before dismiss tears the popup down.
            gun.coolingTimer.startTime = System.currentTimeMillis();
            gun.coolingTimer.start();
            GameDatabase.saveGuns();
            dismiss();
        } else {
            dismiss();
            GameMain.uiManager.hintPanel.show(1, gun.unlockCostGold);
        }
    }

    /**
     * Offers an ammo type whose bonusLocked flag is set, picking 50/50 when both are set.
     * When neither is set, the popup becomes unavailable with rewardType -1.
     */
    private void pickAmmoType() {
        if (GameState.bonusLocked[1] || GameState.bonusLocked[0]) {
            if (!GameState.bonusLocked[1]) {
                rewardType = 0;
                ammoMode = true;
                available = true;
            } else if (!GameState.bonusLocked[0]) {
                rewardType = 1;
                ammoMode = true;
                available = true;
            } else {
                // Math.random() * 2 truncates to 0 or 1 with even odds; for example, 0.73 * 2 =
                // 1.46 gives rewardType 1.
                if ((int) (Math.random() * 2) == 0) {
                    rewardType = 0;
                } else {
                    rewardType = 1;
                }
                ammoMode = true;
                available = true;
            }
        } else {
            rewardType = -1;
            ammoMode = false;
            available = false;
        }
        Logger.log("rr", "type = " + rewardType);

    }

    private void pickGun() {
        int count = 0;
        candidateIndices = new int[WeaponManager.weapons.length];
        ammoMode = false;
        // A candidate is not unlocked, can be bought in advance, and has unlockLevel >= GameState.level.
        // Only the first count slots of candidateIndices are meaningful; the rest stay 0.
        for (int i = 0; i < WeaponManager.weapons.length; i++) {
            if (!WeaponManager.weapons[i].isUnlocked
                    && WeaponManager.weapons[i].canBuyInAdvance
                    && WeaponManager.weapons[i].unlockLevel >= GameState.level) {
                candidateIndices[count] = i;
                count++;
            }
        }

        // index falls in 0..count-1; for example, count 3 and Math.random() 0.7 give 2.1,
        // truncated to 2. With count 0, index is 0 and candidateIndices[0] is still 0, so gun
        // becomes weapons[0] while available turns false, which keeps the popup hidden and its
        // stars undrawn.
        int index = (int) (Math.random() * count);
        gun = WeaponManager.weapons[candidateIndices[index]];

        if (count == 0) {
            available = false;
        }

        Logger.log("rr", "gun = " + gun.name);
    }

    private void createSprites() {
        blackBg = new Sprite(TextureManager.getInstance().getSprite("recommend_black_bg"));
        // The dim overlay is scaled 1000 times at 60% alpha so it covers the scene behind the
        // popup.
        blackBg.setScale(1000);
        blackBg.setColor(1.0f, 1.0f, 1.0f, 0.6f);

        bg = new Sprite(TextureManager.getInstance().getSprite("recommend_bg"));
        title = new Sprite(TextureManager.getInstance().getSprite("recommend_title"));
        closeButton = new Sprite(TextureManager.getInstance().getSprite("achieveMenuCloseUp"));

        buyButton = new ToggleImageButton(
                TextureManager.getInstance().getSprite("recommend_buy"),
                TextureManager.getInstance().getSprite("recommend_buy_p"));
        buyText = new Sprite(TextureManager.getInstance()
                .getSprite("recommend_buy_text"));
        // The twelve sprite names are listed in the same order as the characters of the string, so
        // 'c' lines up with weapon_cash and 'g' with weapon_gold; prices are set as digits
        // followed by 'g'.
        priceLabel = new NumberLabel(TextureManager.getInstance().getSprites(
                "weapon_num_0", "weapon_num_1", "weapon_num_2",
                "weapon_num_3", "weapon_num_4", "weapon_num_5",
                "weapon_num_6", "weapon_num_7", "weapon_num_8",
                "weapon_num_9", "weapon_cash", "weapon_gold"),
                "0123456789cg");

        // Nothing offer-specific is built when there is no offer; attachChildren and layoutSprites
        // return at the same point.
        if (!available) {
            return;
        }

        if (ammoMode) {
            // rewardType 0 gets the reload art and rewardType 1 the bullet art. Both land in
            // reloadSprite and infoSprite, so attach and layout code need no further split by
            // type.
            if (rewardType == 0) {
                reloadSprite = new Sprite(TextureManager.getInstance().getSprite("recommend_reload"));
                infoSprite = new Sprite(TextureManager.getInstance().getSprite("recommend_no_reload_info"));
            } else {
                reloadSprite = new Sprite(TextureManager.getInstance().getSprite("recommend_bullet"));
                infoSprite = new Sprite(TextureManager.getInstance().getSprite("recommend_bullet_info"));

            }

            reloadSprite.setScale(1.6f);
        } else {
            gunSprite = new Sprite(TextureManager.getInstance()
                    .getSprite("gun_" + gun.name));
            gunInfo = new Sprite(TextureManager.getInstance()
                    .getSprite("gun_info"));

        }
    }

    private void createStars() {
        starContainer = body.createGroup();

        // Four rows of 20 stars, for crit, damage, fire rate and reload from top to bottom;
        // applyStars indexes these rows up to 20.
        starsRow1 = new Sprite[20];
        starsRow2 = new Sprite[20];
        starsRow3 = new Sprite[20];
        starsRow4 = new Sprite[20];

        for (int i = 0; i < 20; i++) {
            starsRow1[i] = starContainer.createSprite(TextureManager.getInstance()
                    .getSprite("recommend_star_gray"));
            starsRow2[i] = starContainer.createSprite(TextureManager.getInstance()
                    .getSprite("recommend_star_gray"));
            starsRow3[i] = starContainer.createSprite(TextureManager.getInstance()
                    .getSprite("recommend_star_gray"));
            starsRow4[i] = starContainer.createSprite(TextureManager.getInstance()
                    .getSprite("recommend_star_gray"));

            // Stars step 15 apart from x 340, so the last one (i = 19) sits at 625; rows step down
            // by 20 from y 190 to 130.
            starsRow1[i].setPosition(340 + i * 15, 190);
            starsRow2[i].setPosition(340 + i * 15, 170);
            starsRow3[i].setPosition(340 + i * 15, 150);
            starsRow4[i].setPosition(340 + i * 15, 130);
        }
    }

    private void layoutSprites() {
        blackBg.setPosition(0 - 50, 0 + 600);
        bg.setPosition(178, 417);
        title.setPosition(267, 409);

        buyButton.setPosition(319, 92);
        buyText.setPosition(406, 84);

        closeButton.setPosition(660, 362);

        if (!available) {
            return;
        }

        if (ammoMode) {
            reloadSprite.setPosition(385, 330);
            // Ammo offers place the price at y 180, lower than the y 210 used for gun offers.
            priceLabel.setPosition(500, 180);

            if (rewardType == 1) {
                priceLabel.setText(GameBalance.missionRules[0][0] + "g");
                infoSprite.setPosition(290, 150);
            } else {
                priceLabel.setText(GameBalance.missionRules[1][0] + "g");
                infoSprite.setPosition(310, 150);
            }
        } else {
            gunSprite.setPosition(280, 365);
            gunInfo.setPosition(240, 190);
            priceLabel.setPosition(500, 210);
            priceLabel.setText(gun.unlockCostGold + "g");
        }
    }

    private void bindListeners() {
        closeButton.setClickListener(new ClickListener() {

            @Override
            public void onClick(float x, float y) {
                SoundPlayer.play(400);
                dismiss();
            }
        });
        buyButton.setClickListener(new ClickListener() {

            @Override
            public void onClick(float x, float y) {
                SoundPlayer.play(400);

                if (ammoMode) {
                    purchaseAmmo();
                } else {
                    purchaseGun();
                }
            }
        });
    }

    /**
     * The constructor calls this once; sprites must exist before they are attached and positioned,
     * and listeners bind to the sprites created here.
     */
    public void setup() {
        createSprites();
        attachChildren();

        layoutSprites();

        bindListeners();
    }

    public void close() {
        // The popup is shown only when an offer exists and gameOver is set; otherwise control
        // goes straight back to the result menu. Touch stays off while body scales from 0.1 to 1
        // over 120, so taps cannot land mid-animation.
        if (available && GameState.gameOver) {
            body.setVisible(true);
            body.setTouchable(false);
            EffectManager.getInstance().applyScalarTweensFixed(
                    body,
                    new int[]{120},
                    new float[]{0.1f, 1});
            body.setActionCallback(new ActionCallback() {

                @Override
                public void onFinish() {
                    body.setTouchable(true);
                }
            });
        } else {
            BattleUiManager.getInstance().resultMenu.root.setEnabled(true);
            BattleUiManager.getInstance().resultMenu.showContinue();

        }
    }

    public void chooseRecommendation() {
        // pro runs 0..99, so the 30 values 0 to 29 take the ammo branch, and 42, for example, goes
        // to pickGun. An ammo roll with no locked bonus leaves no offer; it does not fall back to
        // a gun.
        int pro = (int) (Math.random() * 100);

        Logger.log("rr", "pro = " + pro);

        // 30% chance to offer an ammo upgrade, otherwise a gun
        if (pro < 30) {
            pickAmmoType();
        } else {
            pickGun();
        }

    }

    public void dismiss() {

        // Steps run in order: clear gameOver, hide, free the recommend textures loaded in the
        // constructor, drop the children and detach. body is then null, so this instance cannot be
        // shown again.
        GameState.gameOver = false;

        body.setVisible(false);

        TextureManager.getInstance().releaseRecommend();

        body.removeAllChildren();

        body.removeFromParent();
        body = null;

        // Both purchase paths and the close button end here, so each of them re-enables the result
        // menu and shows its continue option.
        BattleUiManager.getInstance().resultMenu.root.setEnabled(true);
        BattleUiManager.getInstance().resultMenu.showContinue();
    }

    // Gray stars for the base level, yellow for the upgraded level, the rest hidden.
    private void applyStars(WeaponUpgrade gun) {
        // Rejects a gun whose upgraded count is below its base count in any stat before any star
        // is touched.
        if (gun.starCrit < gun.starBaseCrit) {
            throw new IllegalArgumentException("gun.starCrit < gun.starBaseCrit");
        } else if (gun.starDmg < gun.starBaseDmg) {
            throw new IllegalArgumentException("gun.starDmg < gun.starBaseDmg");
        } else if (gun.starFRate < gun.starBaseFRate) {
            throw new IllegalArgumentException("gun.starFRate < gun.starBaseFRate");
        } else if (gun.starReload < gun.starBaseReload) {
            throw new IllegalArgumentException("gun.starReload < gun.starBaseReload");
        }

        // i carries over between the loops of a row: base 3 and upgraded 5 give gray stars 0 to 2,
        // yellow stars 3 and 4, and hidden stars 5 to 19. Counts must not exceed 20, the row
        // length.
        int i = 0;
        for (i = 0; i < gun.starBaseCrit; i++) {
            starsRow1[i].setVisible(true);
            starsRow1[i].setTexture(TextureManager.getInstance().getSprite("recommend_star_gray"));
        }
        for (; i < gun.starCrit; i++) {
            starsRow1[i].setVisible(true);
            starsRow1[i].setTexture(TextureManager.getInstance().getSprite("recommend_star_yellow"));
        }
        for (; i < 20; i++) {
            starsRow1[i].setVisible(false);
        }

        for (i = 0; i < gun.starBaseDmg; i++) {
            starsRow2[i].setVisible(true);
            starsRow2[i].setTexture(TextureManager.getInstance().getSprite("recommend_star_gray"));
        }
        for (; i < gun.starDmg; i++) {
            starsRow2[i].setVisible(true);
            starsRow2[i].setTexture(TextureManager.getInstance().getSprite("recommend_star_yellow"));
        }
        for (; i < 20; i++) {
            starsRow2[i].setVisible(false);
        }

        for (i = 0; i < gun.starBaseFRate; i++) {
            starsRow3[i].setVisible(true);
            starsRow3[i].setTexture(TextureManager.getInstance().getSprite("recommend_star_gray"));
        }
        for (; i < gun.starFRate; i++) {
            starsRow3[i].setVisible(true);
            starsRow3[i].setTexture(TextureManager.getInstance().getSprite("recommend_star_yellow"));
        }
        for (; i < 20; i++) {
            starsRow3[i].setVisible(false);
        }

        for (i = 0; i < gun.starBaseReload; i++) {
            starsRow4[i].setVisible(true);
            starsRow4[i].setTexture(TextureManager.getInstance().getSprite("recommend_star_gray"));
        }
        for (; i < gun.starReload; i++) {
            starsRow4[i].setVisible(true);
            starsRow4[i].setTexture(TextureManager.getInstance().getSprite("recommend_star_yellow"));
        }
        for (; i < 20; i++) {
            starsRow4[i].setVisible(false);
        }
    }
}
