/*
 * Builds and runs the game-over recommendation popup, which offers either one still-locked bonus
 * or one buyable locked gun for gold. The constructor first rolls the offer in cal, which sets
 * isShow, isBonus, bonusType and gundate. init then builds, attaches, positions and wires the
 * sprites from those flags. show reveals the popup only when there is an offer and
 * Profile.isGameOver is set; otherwise it hands touch back to the over menu. A close or buy click
 * ends in dismiss, which tears the node down and also returns control to the over menu.
 */
package com.solbelor.gunzombie.menu;

import com.solbelor.glengine3d.engine.animition.Animation;
import com.solbelor.glengine3d.engine.animition.AnimationEndListener;
import com.solbelor.glengine3d.engine.handler.lis.FClickListener;
import com.solbelor.glengine3d.engine.world3d.node.GameNode2D;
import com.solbelor.glengine3d.engine.world3d.node.sprite.Sprite2D;
import com.solbelor.glengine3d.engine.world3d.node.text.TextSprite;
import com.solbelor.gunzombie.constant.Constant;
import com.solbelor.gunzombie.db.DBHelper;
import com.solbelor.gunzombie.game.App;
import com.solbelor.gunzombie.gun.Gun;
import com.solbelor.gunzombie.gun.GunDatas;
import com.solbelor.gunzombie.menu.gamemenu.GameMenu;
import com.solbelor.gunzombie.menu.module.FButton;
import com.solbelor.gunzombie.music.SoundManager;
import com.solbelor.gunzombie.profile.Profile;
import com.solbelor.gunzombie.resource.ResourcesManager;
import com.solbelor.gunzombie.util.FLog;

public class RecommendMenu {
    /**
     * Holds indices into GunDatas.guns of the candidate guns; only the first count entries that
     * calGuns fills are meaningful.
     */
    public int[] gunsIndex;
    
    public GameNode2D gameNode;
    public Sprite2D darkBg;
    public Sprite2D bg;
    public Sprite2D title;
    public FButton btnBuy;
    public Sprite2D buyText;
    public Sprite2D btnClose;
    
    public Sprite2D gun;
    public TextSprite price;
    public Sprite2D hintWord;
    
    public Sprite2D[] starCrit;
    public Sprite2D[] starDmg;
    public Sprite2D[] starFRate;
    public Sprite2D[] starReload;
    public GameNode2D starNode;
    
    public Sprite2D bonus;
    public Sprite2D bonusInfo;
    
    /**
     * False when the roll found nothing to offer; show then skips the popup, and the
     * offer-specific sprites are never created.
     */
    public boolean isShow=true;
    public boolean isBonus=false;
    /**
     * 0 or 1 selects which bonus is offered and is also the index written in
     * Profile.bonusIsLockState on purchase; calBonus sets -1 when nothing is offered.
     */
    public int bonusType;
    
    public Gun gundate;

    /**
     * cal must run before init because createElement, addElement and moveElement all branch on the
     * rolled flags. initRecommend runs before any menu region is fetched. The node stays hidden
     * until show is called.
     */
    public RecommendMenu(GameNode2D fatherNode){
        cal();
        ResourcesManager.getInstance().initRecommend();
        gameNode=fatherNode.createNode();
        gameNode.setVisible(false);
        init();
        if(isShow&&!isBonus){
            refreshStar(gundate);
        }
    }
    
    public void cal(){
        // pr is 0 to 99, so values 0 to 29 choose the bonus path: a 30% chance.
        int pr=(int)(Math.random()*100);
        FLog.e("rr", "pro = "+pr);
        if(pr<30){//recommend a bonus
            calBonus();
        }else{
            calGuns();
        }
    }
    
    /**
     * A true entry in bonusIsLockState means locked. With both unlocked nothing is shown; with
     * only one locked, that one is offered; with both locked, a coin flip picks one.
     */
    private void calBonus(){
        if(!Profile.bonusIsLockState[1]&&!Profile.bonusIsLockState[0]){
            bonusType=-1;
            isBonus=false;
            isShow=false;
        }else if(!Profile.bonusIsLockState[1]){
            bonusType=0;
            isBonus=true;
            isShow=true;
        }else if(!Profile.bonusIsLockState[0]){
            bonusType=1;
            isBonus=true;
            isShow=true;
        }else{
            bonusType=(int)(2*Math.random())==0?0:1;
            isBonus=true;
            isShow=true;
        }
        FLog.e("rr", "type = "+bonusType);
    }
    
    /**
     * Collects every gun that is not unlocked, is flagged canBuyInAdvance, and has unlockLevel at
     * least Profile.currentRating. It then picks one of them uniformly.
     */
    private void calGuns(){
        int count=0;
        int length=GunDatas.guns.length;
        gunsIndex=new int[length];
        isBonus=false;
        for(int i=0;i<length;i++){
            if(!GunDatas.guns[i].isUnlocked){
                if(GunDatas.guns[i].canBuyInAdvance&&
                        GunDatas.guns[i].unlockLevel>=Profile.currentRating){
                    gunsIndex[count]=i;
                    count++;
                }
            }
        }
        // count*Math.random() is below count, so index runs from 0 to count-1; with count 3 it is
        // 0, 1 or 2.
        int index=(int)(count*Math.random());
        gundate=GunDatas.guns[gunsIndex[index]];
        if(count==0){
            isShow=false;
        }
        FLog.e("rr", "gun = "+gundate.name);
    }
    
    /**
     * The order matters. Sprites must exist before they are added, added before they are moved,
     * and moved before their click handlers are registered.
     */
    public void init(){
        createElement();
        addElement();
        moveElement();
        registerClick();
    }
    
    public void show(){
        if(isShow&&Profile.isGameOver){
            gameNode.setVisible(true);
            // Touch stays off during the 120-duration scale-up from 0.1 to 1.0, so no button can
            // be pressed mid-animation. The end listener turns it back on.
            gameNode.setTouchable(false);
            Animation.getInstance().executeScaleSelfByDuration(gameNode,
                    new int[]{120}, new float[]{0.1f,1.0f});
            gameNode.whenAnimationEnd(new AnimationEndListener() {
                
                @Override
                public void onAnimationEnd() {
                    gameNode.setTouchable(true);
                }
            });
        }else{
            // With no popup to show, the over menu is made touchable and shows its continue prompt
            // directly.
            GameMenu.getInstance().overMenu.gameNode.setTouchable(true);
            GameMenu.getInstance().overMenu.showTouchContinue();
        }
    }
    
    /**
     * Clears the game-over flag so a later show will not reopen the popup. Releases the recommend
     * resources and detaches the node. gameNode is left null, so this instance cannot be shown
     * again after dismissal.
     */
    public void dismiss(){
        Profile.isGameOver = false;
        gameNode.setVisible(false);
        ResourcesManager.getInstance().releaseRecommend();
        gameNode.removeAll();
        gameNode.removeSelf();
        gameNode=null;
        GameMenu.getInstance().overMenu.gameNode.setTouchable(true);
        GameMenu.getInstance().overMenu.showTouchContinue();
    }


    private void createElement(){
        darkBg=new Sprite2D(ResourcesManager.getInstance().getMenuRegion("recommend_black_bg"));
        // Scaled 1000 times with 60% alpha, it becomes a dimming layer far larger than the panel
        // behind it.
        darkBg.scale(1000);
        darkBg.setRGBA(1, 1, 1, 0.6f);
        
        bg=new Sprite2D(ResourcesManager.getInstance().getMenuRegion("recommend_bg"));
        title=new Sprite2D(ResourcesManager.getInstance().getMenuRegion("recommend_title"));
        
        btnClose=new Sprite2D(ResourcesManager.getInstance().getMenuRegion("achieveMenuCloseUp"));
        
        btnBuy=new FButton(ResourcesManager.getInstance().getMenuRegion("recommend_buy"),
                ResourcesManager.getInstance().getMenuRegion("recommend_buy_p"));
        buyText=new Sprite2D(ResourcesManager.getInstance().getMenuRegion("recommend_buy_text"));
        // Each character of the text maps, in order, to the region in the same position. For
        // example, "250g" draws the digits 2, 5 and 0 followed by the gold icon.
        price=new TextSprite(ResourcesManager.getInstance().getMenuRegions(
                "weapon_num_0", 
                "weapon_num_1", 
                "weapon_num_2",
                "weapon_num_3",
                "weapon_num_4",
                "weapon_num_5",
                "weapon_num_6",
                "weapon_num_7",
                "weapon_num_8",
                "weapon_num_9",
                "weapon_cash",
                "weapon_gold"),"0123456789cg");
        
        // Only the sprites for the chosen offer are created. For bonus type 0 the reload art is
        // used, and for any other type the bullet art.
        if(isShow){
            if(isBonus){
                if(bonusType==0){
                    bonus=new Sprite2D(ResourcesManager.getInstance().getMenuRegion("recommend_reload"));
                    bonusInfo=new Sprite2D(ResourcesManager.getInstance().getMenuRegion("recommend_no_reload_info"));
                }else{
                    bonus=new Sprite2D(ResourcesManager.getInstance().getMenuRegion("recommend_bullet"));
                    bonusInfo=new Sprite2D(ResourcesManager.getInstance().getMenuRegion("recommend_bullet_info"));
                }
                bonus.scaleSelf(1.6f);
            }else{
                gun=new Sprite2D(ResourcesManager.getInstance().getMenuRegion("gun_"+gundate.name));
                hintWord=new Sprite2D(
                        ResourcesManager.getInstance().getMenuRegion("gun_info"));
            }
        }
    }
    
    private void addElement(){
        gameNode.addChild(darkBg);
        gameNode.addChild(bg);
        gameNode.addChild(title);
        gameNode.addChild(btnClose);
        
        gameNode.addChild(btnBuy);
        gameNode.addChild(buyText);
        gameNode.addChild(price);
        
        if(isShow){
            if(isBonus){
                gameNode.addChild(bonus);
                gameNode.addChild(bonusInfo);
            }else{
                gameNode.addChild(gun);
                gameNode.addChild(hintWord);
                // Stars are built only for the gun offer; refreshStar in the constructor relies on
                // these arrays existing in that case.
                initStarNode();
            }
        }
    }
    
    /**
     * Positions are fixed top-left coordinates. The price sits 30 units lower for a bonus offer (y
     * 180) than for a gun offer (y 210).
     */
    private void moveElement(){
        darkBg.moveTLTo(-50, 600);
        
        bg.moveTLTo(178, 417);
        title.moveTLTo(267, 409);
        btnBuy.moveTLTo(319, 92);
        buyText.moveTLTo(406, 84);
        btnClose.moveTLTo(660, 362);
        
        if(isShow){
            if(isBonus){
                bonus.moveTLTo(385, 330);
                price.moveTLTo(500, 180);
                // Bonus type 1 is priced from shopAdditionPrice[0][0] and type 0 from
                // shopAdditionPrice[1][0]; buyBonus uses the same mapping.
                if(bonusType==1){
                    price.setText(Constant.shopAdditionPrice[0][0]+"g");
                    bonusInfo.moveTLTo(290, 150);
                }else{
                    price.setText(Constant.shopAdditionPrice[1][0]+"g");
                    bonusInfo.moveTLTo(310, 150);
                }
            }else{
                gun.moveTLTo(280, 365);
                hintWord.moveTLTo(240, 190);
                price.moveTLTo(500, 210);
                price.setText(gundate.unlockCostGold+"g");
            }
        }
    }
    
    /**
     * Both buttons play sound 400 first. Every click path ends in dismiss, directly or through a
     * purchase method.
     */
    private void registerClick(){
        btnClose.registeClickListener(new FClickListener() {
            
            @Override
            public void onClick(float x, float y) {
                SoundManager.play(400);
                dismiss();
            }
        });
        
        btnBuy.registeClickListener(new FClickListener() {
            
            @Override
            public void onClick(float x, float y) {
                SoundManager.play(400);
                if(isBonus){
                    buyBonus();
                }else{
                    buyGun();
                }
            }
        });
    }
    
    /**
     * With enough gold it unlocks bonusIsLockState[bonusType], deducts the cost and closes.
     * Otherwise it closes first and then opens the no-money dialog with the needed amount.
     */
    private void buyBonus(){
        int costGold=0;
        if(bonusType==1){
            costGold=Constant.shopAdditionPrice[0][0];
        }else{
            costGold=Constant.shopAdditionPrice[1][0];
        }
        if(Profile.gold>=costGold){
            Profile.bonusIsLockState[bonusType]=false;
            Profile.updateGold(-costGold);
            dismiss();
        }else{
            dismiss();
            App.dialog.overMenuNoMoneyDilaog.show(1,costGold);
        }
    }
    
    /**
     * A successful purchase deducts unlockCostGold, then marks the gun unlocked. It zeroes its
     * overheat, restarts its cooling timer from the current time, and saves all gun data through
     * DBHelper before closing.
     */
    private void buyGun(){
        if(Profile.gold>=gundate.unlockCostGold){
            Profile.updateGold(-gundate.unlockCostGold);
            gundate.isUnlocked=true;
            gundate.overheat=0;
            gundate.coolingTimer.startTime=System.currentTimeMillis();
            gundate.coolingTimer.start();
            DBHelper.updateGunDatas();
            dismiss();
        }else{
            dismiss();
            App.dialog.overMenuNoMoneyDilaog.show(1,gundate.unlockCostGold);
        }
    }
    
    /**
     * Makes four rows of 20 gray stars, one row each for crit, damage, fire rate and reload. Each
     * star sits 15 units right of the last, so star 19 lands at x 625.
     */
    private void initStarNode(){
        starNode=gameNode.createNode();
        starCrit=new Sprite2D[20];
        starDmg=new Sprite2D[20];
        starFRate=new Sprite2D[20];
        starReload=new Sprite2D[20];
        for(int i=0;i<20;i++){
            starCrit[i]=starNode.createSprite(ResourcesManager.getInstance().getMenuRegion("recommend_star_gray"));
            starDmg[i]=starNode.createSprite(ResourcesManager.getInstance().getMenuRegion("recommend_star_gray"));
            starFRate[i]=starNode.createSprite(ResourcesManager.getInstance().getMenuRegion("recommend_star_gray"));
            starReload[i]=starNode.createSprite(ResourcesManager.getInstance().getMenuRegion("recommend_star_gray"));
            
            // The rows are 20 units apart, from crit at y 190 down to reload at y 130.
            starCrit[i].moveTLTo(340+i*15, 190);
            starDmg[i].moveTLTo(340+i*15, 170);
            starFRate[i].moveTLTo(340+i*15, 150);
            starReload[i].moveTLTo(340+i*15, 130);
        }
    }
    
    /**
     * Each stat must have current stars at or above its base stars, or an IllegalArgumentException
     * is thrown. Neither may exceed 20, the array size. Stars from 0 up to base are gray, from
     * base up to current are yellow, and the rest are hidden. For example, base 3 and current 5
     * give gray 0 to 2, yellow 3 and 4, and hidden 5 to 19.
     */
    private void refreshStar(Gun gun){
        if (gun.starCrit < gun.starBaseCrit)
        {
            throw new IllegalArgumentException("gun.starCrit < gun.starBaseCrit");
        }
        if (gun.starDmg < gun.starBaseDmg)
        {
            throw new IllegalArgumentException("gun.starDmg < gun.starBaseDmg");
        }
        if (gun.starFRate < gun.starBaseFRate)
        {
            throw new IllegalArgumentException("gun.starFRate < gun.starBaseFRate");
        }
        if (gun.starReload < gun.starBaseReload)
        {
            throw new IllegalArgumentException("gun.starReload < gun.starBaseReload");
        }
        int i;
        for (i = 0; i < gun.starBaseCrit; i++)
        {
            starCrit[i].setVisible(true);
            starCrit[i].setTextureRegion(ResourcesManager.getInstance().getMenuRegion("recommend_star_gray"));
        }
        for (i =gun.starBaseCrit; i < gun.starCrit; i++)
        {
            starCrit[i].setVisible(true);
            starCrit[i].setTextureRegion(ResourcesManager.getInstance().getMenuRegion("recommend_star_yellow"));
        }
        // Hiding the tail resets any star left visible by an earlier call with higher values.
        for (i = gun.starCrit; i < 20; i++)
        {
            starCrit[i].setVisible(false);
        }
        //dmg
        
        for (i = 0; i < gun.starBaseDmg; i++)
        {
            starDmg[i].setVisible(true);
            starDmg[i].setTextureRegion(ResourcesManager.getInstance().getMenuRegion("recommend_star_gray"));
        }
        for (i =gun.starBaseDmg; i < gun.starDmg; i++)
        {
            starDmg[i].setVisible(true);
            starDmg[i].setTextureRegion(ResourcesManager.getInstance().getMenuRegion("recommend_star_yellow"));
        }
        for (i = gun.starDmg; i < 20; i++)
        {
            starDmg[i].setVisible(false);
        }
        //frate

        for (i = 0; i < gun.starBaseFRate; i++)
        {
            starFRate[i].setVisible(true);
            starFRate[i].setTextureRegion(ResourcesManager.getInstance().getMenuRegion("recommend_star_gray"));
        }
        for (i =gun.starBaseFRate; i < gun.starFRate; i++)
        {
            starFRate[i].setVisible(true);
            starFRate[i].setTextureRegion(ResourcesManager.getInstance().getMenuRegion("recommend_star_yellow"));
        }
        for (i = gun.starFRate; i < 20; i++)
        {
            starFRate[i].setVisible(false);
        }
        
      //reload

        for (i = 0; i < gun.starBaseReload; i++)
        {
            starReload[i].setVisible(true);
            starReload[i].setTextureRegion(ResourcesManager.getInstance().getMenuRegion("recommend_star_gray"));
        }
        for (i =gun.starBaseReload; i < gun.starReload; i++)
        {
            starReload[i].setVisible(true);
            starReload[i].setTextureRegion(ResourcesManager.getInstance().getMenuRegion("recommend_star_yellow"));
        }
        for (i = gun.starReload; i < 20; i++)
        {
            starReload[i].setVisible(false);
        }
    }
}
