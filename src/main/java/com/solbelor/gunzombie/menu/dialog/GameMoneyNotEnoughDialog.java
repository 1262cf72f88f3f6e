/*
 * Tells the player that cash or gold is short, showing the amount with the matching icon. A single
 * OK button plays sound 400 and dismisses. show fills the text through setText before displaying.
 * Back presses and touches outside the window are ignored.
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
import com.solbelor.gunzombie.music.SoundManager;

public class GameMoneyNotEnoughDialog extends Dialog{

	public static final int TAG_NO_CASH = 	0;
	public static final int TAG_NO_GOLD = 	1;
	
	private TextView _title;
	private TextView _price;
	private ImageView _cash;
	private ImageView _gold;
	
	private Button _btnOk;
	
	private Context _ctx;
	
	public GameMoneyNotEnoughDialog(Context context) {
		super(context, R.style.customized_dialog);
		
		setContentView(R.layout.game_money_not_enough_dialog);
		init();
		// _ctx is assigned after init, but it is only read in setText, which runs from show, so it
		// is set by then.
		_ctx = context;
		_bounds = new Rect();
	}
	
	public void show(int tag, int price){
		setText(tag, price);
		super.show();
	}

	private void init() {
		_title = (TextView)findViewById(R.id.title);
		_price = (TextView)findViewById(R.id.price);
		_cash = (ImageView)findViewById(R.id.cash);
		_gold= (ImageView)findViewById(R.id.gold);

		_btnOk= (Button)findViewById(R.id.btnOk);
		
		_btnOk.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				SoundManager.play(400);
				dismiss();
			}
		});
	}
	
	private void setText(int tag, int price){
		
		// Both icons are hidden first; a tag other than TAG_NO_CASH or TAG_NO_GOLD leaves them
		// hidden and keeps the title and price from the last showing.
		_cash.setVisibility(View.GONE);
		_gold.setVisibility(View.GONE);
		
		switch(tag){
		
		case TAG_NO_CASH:
			
			_title.setText(_ctx.getText(R.string.no_cash));
			_price.setText(""+price);
			_cash.setVisibility(View.VISIBLE);
			
			break;
		case TAG_NO_GOLD:
			
			_title.setText(_ctx.getText(R.string.no_gold));
			_price.setText(""+price);
			_gold.setVisibility(View.VISIBLE);
			
			break;

		}
	}
	
	@Override
	public void onBackPressed() {

	}
	private Rect _bounds;

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// The decor view's hit rectangle is refreshed into _bounds on each touch; a point outside
		// it returns false and reaches no button.
		getWindow().getDecorView().getHitRect(_bounds);
		if (!_bounds.contains((int) ev.getX(), (int) ev.getY())) {
			return false;
		}

		return super.dispatchTouchEvent(ev);

	}
}
