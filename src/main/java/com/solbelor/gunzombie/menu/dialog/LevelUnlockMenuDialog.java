/*
 * Announces an item unlocked at level-up. show hides all six icons, reveals the one matching the
 * tag and sets the count text, then displays the dialog. OK dismisses and, while
 * Profile.isTutorial is true, tells TutorialManager the player acknowledged it. Back presses and
 * outside touches are ignored, leaving OK as the only way out.
 */
package com.solbelor.gunzombie.menu.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.solbelor.gunzombie.R;
import com.solbelor.gunzombie.profile.Profile;
import com.solbelor.gunzombie.tutorial.TutorialManager;

public class LevelUnlockMenuDialog extends Dialog{

	/**
	 * Tags 1 to 6 each select one icon in setText; any other value shows none.
	 */
	public static final int TAG_ARMOR = 		1;
	public static final int TAG_CRITUP = 		2;
	public static final int TAG_DOUBLE_CASH = 	3;
	public static final int TAG_DOUBLE_EXP = 	4;
	public static final int TAG_DOUBLE_FRATE = 	5;
	public static final int TAG_POWER_UP = 		6;
	
	private TextView _number;
	
	private ImageView _armor;
	private ImageView _critUp;
	private ImageView _doubleCash;
	private ImageView _doubleExp;
	private ImageView _doubleFrate;
	private ImageView _powerUp;
	
	private Button _btnOk;
	
	public LevelUnlockMenuDialog(Context context) {
		super(context, R.style.customized_dialog);
		
		setContentView(R.layout.unlockmenu_dialog);
		init();
		_bounds = new Rect();
	}
	
	

	private void init() {
		// The count text reuses the layout's price view.
		_number = (TextView)findViewById(R.id.price);
		
		_armor = (ImageView)findViewById(R.id.unlockarmor);
		_critUp = (ImageView)findViewById(R.id.critup);
		_doubleCash= (ImageView)findViewById(R.id.doublecash);
		_doubleExp= (ImageView)findViewById(R.id.doubleexp);
		_doubleFrate= (ImageView)findViewById(R.id.doublefrate);
		_powerUp= (ImageView)findViewById(R.id.powerup);

		_btnOk= (Button)findViewById(R.id.btnOk);
		
		_btnOk.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Dismiss comes before the tutorial callback, so the dialog is already closing
				// when TutorialManager is told. Unlike the other dialogs, no sound is played here.
				dismiss();
				
				if(Profile.isTutorial){
					TutorialManager.getInstance().clickLevelUpgradeGotIt();
				}
			}
		});
		
	}

	public void show(int tag){
		
		setText(tag);
		super.show();
	}
	
	private void setText(int tag){
		
		// Every icon is hidden before the switch, so only the tagged one is visible; an unknown
		// tag leaves all icons hidden and _number unchanged.
		_armor.setVisibility(View.GONE);
		_critUp.setVisibility(View.GONE);
		_doubleCash.setVisibility(View.GONE);
		_doubleExp.setVisibility(View.GONE);
		_doubleFrate.setVisibility(View.GONE);
		_powerUp.setVisibility(View.GONE);
		
		switch(tag){
		// Armor blanks the count; the other five tags all show "3".
		case TAG_ARMOR:
			
			_number.setText("");
			_armor.setVisibility(View.VISIBLE);
			
			break;
		case TAG_CRITUP:
			
			_number.setText("3");
			_critUp.setVisibility(View.VISIBLE);
			
			break;
		case TAG_DOUBLE_CASH:
			
			_number.setText("3");
			_doubleCash.setVisibility(View.VISIBLE);
			
			break;
		case TAG_DOUBLE_EXP:
			
			_number.setText("3");
			_doubleExp.setVisibility(View.VISIBLE);
			
			break;
		case TAG_DOUBLE_FRATE:
			
			_number.setText("3");
			_doubleFrate.setVisibility(View.VISIBLE);
			
			break;
		case TAG_POWER_UP:
			
			_number.setText("3");
			_powerUp.setVisibility(View.VISIBLE);
			
			break;

		}
	}
	
	@Override
	public void onBackPressed() {

	}
	private Rect _bounds;

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// Touches outside the window's hit rectangle return false and never reach the dialog's
		// views or its outside-touch handling.
		getWindow().getDecorView().getHitRect(_bounds);
		if (!_bounds.contains((int) ev.getX(), (int) ev.getY())) {
			return false;
		}

		return super.dispatchTouchEvent(ev);

	}
}
