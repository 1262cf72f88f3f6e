/*
 * Shows a lucky-wheel prize. show hides the four prize icons, reveals the one for the tag, writes
 * the amount, and displays the dialog. OK only dismisses, with no sound. Back presses and outside
 * touches are ignored.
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

public class LuckyWheelDialog extends Dialog{
	
	/**
	 * Prize kinds handled by setText; a value outside 1 to 4 shows no icon.
	 */
	public static final int TAG_CASH = 		1;
	public static final int TAG_GOLD = 		2;
	public static final int TAG_BLOODBAG = 	3;
	public static final int TAG_GRENADE = 	4;
	
	private TextView _number;
	
	private ImageView _cash;
	private ImageView _gold;
	private ImageView _bloodbag;
	private ImageView _grenade;
	
	private Button _btnOk;
	
	public LuckyWheelDialog(Context context) {
		super(context, R.style.customized_dialog);
		
		setContentView(R.layout.luckywheel_dialog);
		init();
		_bounds = new Rect();
	}

	private void init() {
		_number = (TextView)findViewById(R.id.price);
		
		_cash = (ImageView)findViewById(R.id.cash);
		_gold = (ImageView)findViewById(R.id.gold);
		_bloodbag= (ImageView)findViewById(R.id.bloodbag);
		_grenade= (ImageView)findViewById(R.id.grenade);

		_btnOk= (Button)findViewById(R.id.btnOk);
		
		_btnOk.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
		
	}

	public void show(int tag, int number){
		setText(tag, number);
		
		super.show();
	}
	
	/**
	 * Each case writes the amount the same way; for example, show(TAG_GOLD, 20) shows "20" beside
	 * the gold icon. An unknown tag hides all icons and leaves the previous amount in place.
	 */
	private void setText(int tag, int number){
		
		_cash.setVisibility(View.GONE);
		_gold.setVisibility(View.GONE);
		_bloodbag.setVisibility(View.GONE);
		_grenade.setVisibility(View.GONE);
		
		switch(tag){
		case TAG_CASH:
			
			_number.setText(""+number);
			_cash.setVisibility(View.VISIBLE);
			
			break;
		case TAG_GOLD:
			
			_number.setText(""+number);
			_gold.setVisibility(View.VISIBLE);
			
			break;
		case TAG_BLOODBAG:
			
			_number.setText(""+number);
			_bloodbag.setVisibility(View.VISIBLE);
			
			break;
		case TAG_GRENADE:
			
			_number.setText(""+number);
			_grenade.setVisibility(View.VISIBLE);
			
			break;

		}
	}
	
	@Override
	public void onBackPressed() {

	}
	private Rect _bounds;

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// The decor view's hit rectangle is refreshed into the reused _bounds on each touch; a
		// point outside it returns false, so a tap there neither presses OK nor closes the dialog.
		getWindow().getDecorView().getHitRect(_bounds);
		if (!_bounds.contains((int) ev.getX(), (int) ev.getY())) {
			return false;
		}

		return super.dispatchTouchEvent(ev);

	}
}
