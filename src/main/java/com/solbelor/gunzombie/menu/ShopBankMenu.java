/*
 * Builds the bank page of the shop: four cash and four gold purchase buttons in two columns, plus
 * a discount badge used when Profile.isDiscount is set. showMenu fades the page in and, with a
 * discount, animates the badge and shakes the page. Touch stays off until an animation-end
 * listener turns it back on and sets animationFinish. dismissMenu fades out, hides the node, then
 * asks the shop menu to show the requested state. A button click maps the button to a purchase
 * item index for IabService, and the remaining helpers format amounts and check for installed
 * packages.
 */
package com.solbelor.gunzombie.menu;

import android.content.Context;
import android.content.pm.PackageInfo;

import com.solbelor.glengine3d.engine.animition.Animation;
import com.solbelor.glengine3d.engine.animition.AnimationEndListener;
import com.solbelor.glengine3d.engine.handler.lis.FClickListener;
import com.solbelor.glengine3d.engine.handler.lis.FDownListener;
import com.solbelor.glengine3d.engine.handler.lis.FUpListener;
import com.solbelor.glengine3d.engine.world3d.node.GameNode2D;
import com.solbelor.glengine3d.engine.world3d.node.sprite.Sprite2D;
import com.solbelor.glengine3d.engine.world3d.node.text.TextSprite;
import com.solbelor.gunzombie.GameActivity;
import com.solbelor.gunzombie.constant.Constant;
import com.solbelor.gunzombie.game.App;
import com.solbelor.gunzombie.music.SoundManager;
import com.solbelor.gunzombie.profile.Profile;
import com.solbelor.gunzombie.resource.ResourcesManager;
import com.solbelor.pay.PayItem;
import com.solbelor.pay.PayTypeUtil;
import com.solbelor.paymentv3.IabService;
import com.solbelor.util.BuildUtil;

public class ShopBankMenu
{
	/**
	 * Slot i holds the button built with one-based index i+1, which picks both its artwork and its
	 * Constant.shopBankPrice row.
	 */
	private BuyBtn[] _buyCashBtn = new BuyBtn[4];
	private BuyBtn[] _buyGoldBtn = new BuyBtn[4];
	
	public GameNode2D gameNode =new GameNode2D();
	public boolean animationFinish=true;
	
	private Sprite2D discountSprite;
	
	public ShopBankMenu(GameNode2D fatherNode)
	{
		fatherNode.addChild(gameNode);
		
		// Buttons are built from index 3 down to 0, so their nodes are added to gameNode in that
		// order.
		for (int i=3;i>=0;i--)
		{
			this._buyCashBtn[i]=new BuyBtn(i+1,false);
			this._buyGoldBtn[i]=new BuyBtn(i+1,true);
			gameNode.addChild(_buyCashBtn[i].gameNode);
			gameNode.addChild(_buyGoldBtn[i].gameNode);
		}
		
		// The badge is always created and attached, but it only gets a texture and a position when
		// a discount is active.
		discountSprite=new Sprite2D();
		
		gameNode.moveTo(0, 0);
		gameNode.addChild(discountSprite);
		
		_buyCashBtn[0].gameNode.moveTLTo(82, 375);
		_buyCashBtn[1].gameNode.moveTLTo(82, 290);
		_buyCashBtn[2].gameNode.moveTLTo(82, 205);
		_buyCashBtn[3].gameNode.moveTLTo(82, 120);

		_buyGoldBtn[0].gameNode.moveTLTo(412, 375);
		_buyGoldBtn[1].gameNode.moveTLTo(412, 290);
		_buyGoldBtn[2].gameNode.moveTLTo(412, 205);
		_buyGoldBtn[3].gameNode.moveTLTo(412, 120);
		
		if (Profile.isDiscount)
		{
			discountSprite.setTextureRegion(ResourcesManager.getInstance().getMenuRegion("shopDiscount"));
			discountSprite.moveTLTo(43, 419);
		}
	}
	
	public void showMenu()
	{
		gameNode.setVisible(true);
		// Touch is locked and animationFinish cleared until the listener below runs, so buttons
		// cannot be pressed mid-fade.
		gameNode.setTouchable(false);
		animationFinish=false;
		// Fades alpha from 0 to 1 while keeping RGB at 1.
		Animation.getInstance().executeColor(gameNode, new int[]{5}, 
											 new float[][]{{1f,1f,1f,0},{1f,1f,1f,1f}});
		if (Profile.isDiscount)
		{
			discountSprite.setVisible(true);
			Animation.getInstance().executeMove(discountSprite, new int[]{5,4}, new float[]{400,100,400,100,106,356});
			Animation.getInstance().executeScale(discountSprite, new int[]{5,2,2}, new float[]{10,10,7,1});
			Animation.getInstance().executeColor(discountSprite, new int[]{4,1}, 
					 new float[][]{{1f,1f,1f,0},{1f,1f,1f,0},{1f,1f,1f,1f}});
			// Moves gameNode through small offsets around (0,0) and back, giving the page a short
			// shake.
			Animation.getInstance().executeMove(gameNode, new int[]{9,1,1,1,1}, new float[]{0,0,0,0,2,2,-2,-1,-1,1,0,0});
			gameNode.whenAnimationEnd(new AnimationEndListener()
			{
				
				@Override
				public void onAnimationEnd()
				{
					gameNode.setTouchable(true);
					animationFinish=true;
				}
			});
		}
		else
		{
			// Without a discount only the fade runs, and this listener unlocks touch when it ends.
			gameNode.whenAnimationEnd(new AnimationEndListener()
			{
				
				@Override
				public void onAnimationEnd()
				{
					gameNode.setTouchable(true);
					animationFinish=true;
				}
			});
		}
	}
		
	public void dismissMenu(final int nextState)
	{
		// The badge is hidden at once rather than faded with the page.
		gameNode.setTouchable(false);
		animationFinish=false;
		if (Profile.isDiscount)
		{
			discountSprite.setVisible(false);
		}
		Animation.getInstance().executeColor(gameNode, new int[]{5}, 
											 new float[][]{{1f,1f,1f,1f},{1f,1f,1f,0}});
		
		gameNode.whenAnimationEnd(new AnimationEndListener()
		{
			
			@Override
			public void onAnimationEnd()
			{
				// Touch is re-enabled on the now invisible node; showMenu locks it again on the
				// next open.
				gameNode.setTouchable(true);
				gameNode.setVisible(false);
				animationFinish=true;
				// The next shop state is shown only after this page has finished fading out.
				App.menu.weaponAndStoreMenu.shopMenu.doShow(nextState);
			}
		});
	}
	
	/**
	 * One purchase tile: index runs 1 to 4 and isGold selects the gold or cash artwork, price
	 * column and horizontal picture offset.
	 */
	public class BuyBtn
	{
		public GameNode2D gameNode = new GameNode2D();
		
		private Sprite2D _spriteBg;
		private Sprite2D _spritePic;
		private Sprite2D _line;
		
		private TextSprite _price;
		private TextSprite _originalNumber;
				
		private TextSprite _number;
		
		public BuyBtn(final int index,final boolean isGold)
		{
			gameNode.moveTo(0, 0);
									
			if (isGold)
			{
				 _spriteBg=new Sprite2D(ResourcesManager.getInstance().getMenuRegion("shop_back_bg2_1"));
				_spritePic=new Sprite2D(ResourcesManager.getInstance().getMenuRegion("shop_gold_"+index));
			}
			else
			{
				_spriteBg=new Sprite2D(ResourcesManager.getInstance().getMenuRegion("shop_back_bg1_1"));
				_spritePic=new Sprite2D(ResourcesManager.getInstance().getMenuRegion("shop_cash_"+index));
			}
			
			_line=new Sprite2D(ResourcesManager.getInstance().getMenuRegion("shop_dot"));
			// The glyph regions map in order onto the characters "0123456789s.", so any price text
			// may use only those characters.
			_price=new TextSprite(ResourcesManager.getInstance().getMenuRegions("shop_num2", 12),"0123456789s.");
			
			// Eleven glyphs cover the digits and the comma, which is exactly what numFormat
			// produces.
			_originalNumber=new TextSprite(ResourcesManager.getInstance().getMenuRegions("shop_num1", 11),"0123456789,");
			_number=new TextSprite(ResourcesManager.getInstance().getMenuRegions("shop_num1", 11),"0123456789,");

			gameNode.addChild(_spriteBg);
			gameNode.addChild(_spritePic);
			gameNode.addChild(_originalNumber);
			gameNode.addChild(_line);
			gameNode.addChild(_price);
			gameNode.addChild(_number);
						
			_spriteBg.moveTLTo(0, 0);			
			
			_price.moveTLTo(20, -47);
			_price.setText(Constant.shopBankPriceStr[index-1]+"s");
			
			int originalNumber;
			if (isGold)
			{
				_spritePic.moveTLTo(146, 0);
				 // Gold amounts come from column 2 and cash amounts from column 1, and the
				 // discounted value is truncated by the int cast. For example, 1000 at a rate of
				 // 0.8 gives 800.
				 _number.setText(""+numFormat((int)(Constant.shopBankPrice[index-1][2]*Profile.discountRate)));
				 _originalNumber.setText(""+numFormat((int)(Constant.shopBankPrice[index-1][2])));

				 originalNumber=(int)Constant.shopBankPrice[index-1][2];
			}
			else
			{
				_spritePic.moveTLTo(219, 0);
				 _number.setText(""+numFormat((int)(Constant.shopBankPrice[index-1][1]*Profile.discountRate)));
				 _originalNumber.setText(""+numFormat((int)(Constant.shopBankPrice[index-1][1])));

				 originalNumber=(int)Constant.shopBankPrice[index-1][1];
			}
			
			if (Profile.isDiscount)
			{
				_originalNumber.moveTLTo(103, -26);
				_originalNumber.setScaleSelf(0.8f);
				_number.moveTLTo(103, -53);
				
				// count the digits of the original amount to size the strike-through line
				int tempInt=originalNumber;
				int len=0;
				do
				{
					tempInt/=10;
					len++;
				} while (tempInt!=0);
				// The width allows 16 per digit, (8*(len-1))/3 for separators and 10 of padding,
				// then scales the result by 0.85. For len 5 that is 80+10+10=100, times 0.85 = 85.
				_line.setScaleSelf((16*len+8*(len-1)/3+10)*0.85f, 3);

				_line.moveTLTo(97, -25);
			}
			else
			{
				// Without a discount only the number is shown, and the original amount and strike
				// line are hidden.
				_number.moveTLTo(103, -43);
				_originalNumber.setVisible(false);
				_line.setVisible(false);
			}
			
			_spriteBg.registeDownListener(new FDownListener()
			{
				
				@Override
				public void onDown(float ex, float ey)
				{
					// Swaps in the pressed background, and the up listener restores the normal
					// one.
					if (isGold)
					{
						_spriteBg.setTextureRegion(ResourcesManager.getInstance().getMenuRegion("shop_back_bg2_2"));
					}
					else
					{
						_spriteBg.setTextureRegion(ResourcesManager.getInstance().getMenuRegion("shop_back_bg1_2"));
					}
				}
			});
			
			_spriteBg.registeUpListener(new FUpListener()
			{
				
				@Override
				public void onUp(float x, float y)
				{
					if (isGold)
					{
						_spriteBg.setTextureRegion(ResourcesManager.getInstance().getMenuRegion("shop_back_bg2_1"));
					}
					else
					{
						_spriteBg.setTextureRegion(ResourcesManager.getInstance().getMenuRegion("shop_back_bg1_1"));
					}
				}
			});
			
			_spriteBg.registeClickListener(new FClickListener()
			{
				
				@Override
				public void onClick(float x, float y)
				{
					SoundManager.play(400);
					// Converts the one-based tile index to the zero-based index expected by
					// buyGoldAndCash.
					buyGoldAndCash(index-1,isGold);
				}
			});
		}
	}
	
	/**
	 * Splits the value into groups of three from the right. Inner groups are zero-padded and the
	 * leading group is not; for example, 1005000 gives "000", then "005", then "1", so
	 * "1,005,000".
	 */
	private String numFormat(int i) {
		String sb ="";
		if (i == 0) {
			sb = "" + 0;
		}
		else {
			while(i != 0) {
				int integer=i%1000;
				i=i/1000;
				String string="";
				if (i==0) {
					string=""+integer;
				}
				else {
					if (integer<10) {
						string="00"+integer;
					}
					else if (integer<100) {
						string="0"+integer;
					}
					else {
						string=""+integer;
					}
				}
				
				sb = (sb =="") ? (string + sb) : (string + "," + sb);
			}
		}
		return sb;
	}
	
	private void buyGoldAndCash(int index, boolean isGold)
	{
		// gold items follow the four cash items
		int itemIndex;
		if (isGold)
		{
			// Cash items use 0 to 3 and gold items use 4 to 7; for example, gold index 2 becomes
			// 6.
			itemIndex=index+4;
		}
		else
		{
			itemIndex=index;
		}
		
		IabService.Purchase(itemIndex);
	}
	
	private void payForAmazon()
	{
	}
	private void sendPurchaseIntent(final Context ctx, final PayItem payItem) {
		// Does nothing when ctx is null. Any exception from setting pay types or starting checkout
		// is printed and swallowed.
		if (ctx != null) {
			
			try {
				payItem.activePayTypes = createPayType();
				GameActivity.INSTANCE.startCheckoutPay();
 
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	private int[] createPayType() {
		// Checkout must be registered before the active pay types are read.
		PayTypeUtil.addCheckout();
		return PayTypeUtil.getActivePayType();
	}

	private boolean checkCheat(PayItem item){
		boolean tag=false;
		String pn_f="cc.cz.madkite.freedom";
		String pn_p="cc.madkite.freedom";
		// Returns true if either package is installed, or if the item id is the reserved Google
		// Play test product id.
		if(isInstalled(pn_f)||isInstalled(pn_p)){
			tag=true;
		}
		
		if(tag){
			return true;
		}
		if("android.test.purchased".equals(item.pid)){
			return true;
		}
		return false;
	}
	
	/**
	 * check if app installed.
	 * 
	 * @param packageNM
	 *            package name
	 * @return true,installed; false, not installed.
	 */
	public static boolean isInstalled(String packageNM) {
		if (null == packageNM || packageNM.length() == 0) {
			System.err.println("packageName is null");
			return false;
		}
		
		try {
			// The name is passed through BuildUtil.extractPackageName before lookup.
			// getPackageInfo throws when the package is absent, and that exception or any other
			// gives false.
			packageNM=BuildUtil.extractPackageName(packageNM);
			PackageInfo info = GameActivity.INSTANCE.getPackageManager().getPackageInfo(packageNM, 0);
			return (info != null);
		} catch (Exception e) {
			return false;
		}
	}
}
