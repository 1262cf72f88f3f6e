/*
 * Shows a one-button message dialog whose OK press plays sound 400, clears the showing flag, runs
 * the action picked by the type given to show, and dismisses. On the weapon-menu action, the first
 * use builds that menu on a background thread behind the Loading indicator. A time error ends the
 * process. Back presses and outside touches are ignored, so OK is the only way out.
 */
package com.solbelor.gunzombie.menu.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.solbelor.gunzombie.R;
import com.solbelor.gunzombie.game.App;
import com.solbelor.gunzombie.menu.item.Loading;
import com.solbelor.gunzombie.music.SoundManager;
import com.solbelor.gunzombie.resource.ResourcesManager;

public class CommonDialog extends Dialog{
	
	/**
	 * These are the types the OK handler acts on; any other value, DO_NOTHING included, only
	 * dismisses.
	 */
	public static final int GOTO_WEAPON_MENU = 1;
	public static final int TIME_ERROR = 2;
	public static final int OFFERWALL = 3;
	public static final int DO_NOTHING = -1;
	
	private TextView _title;
	private Button _btnOk;
	private int _type = DO_NOTHING;
	/**
	 * Set by show and cleared only in the OK handler; while it is true, later show calls are
	 * ignored, so a second message cannot replace the one on screen.
	 */
	private boolean _isShow = false;

	public CommonDialog(Context context) {
		super(context, R.style.customized_dialog);
		
		setContentView(R.layout.common_dialog);
		init();
		_bounds = new Rect();
	}

	private void init() {
		_title = (TextView)findViewById(R.id.title);
		_btnOk = (Button)findViewById(R.id.btnOk);
		_btnOk.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				SoundManager.play(400);
				_isShow = false;
				
				switch(_type){
				case GOTO_WEAPON_MENU:
					// A null weaponMenu means its resources are not built yet, so they are loaded
					// off the UI thread first; both branches end with gotoWeapon and gunIndex
					// reset to 0.
					if(App.menu.weaponAndStoreMenu.weaponMenu == null){
						Loading.getInstance().show();
						new Thread(){
							public void run(){
								ResourcesManager.getInstance().initWeaponMenu();
								App.menu.weaponAndStoreMenu.addWeaponMenu();
								Loading.getInstance().dismiss();
								App.menu.startMenu.chooseBonusNode.gotoWeapon();
								App.menu.startMenu.chooseBonusNode.gunIndex = 0;
							}
						}.start();
					}else{
						App.menu.startMenu.chooseBonusNode.gotoWeapon();
						App.menu.startMenu.chooseBonusNode.gunIndex = 0;
					}
					
					break;
				case TIME_ERROR:
					// System.exit(0) ends the process, so the dismiss after the switch is not
					// reached for this type.
					System.exit(0);
					break;
				case DO_NOTHING:
					break;
				}
				
				dismiss();
			}
		});
	}

	public void show(String context){
		show(context, DO_NOTHING);
	}
	
	public void show(String context, int type) {
		if(!_isShow){
			_isShow = true;
			_type = type;
			_title.setText(context);
			
			super.show();
		}
		
	}
	
	@Override
	public void onBackPressed() {

	}
	private Rect _bounds;

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		getWindow().getDecorView().getHitRect(_bounds);
		if (!_bounds.contains((int) ev.getX(), (int) ev.getY())) {
			return false;
		}

		return super.dispatchTouchEvent(ev);

	}
}
