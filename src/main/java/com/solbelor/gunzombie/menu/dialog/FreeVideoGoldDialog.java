/*
 * Offers gold for watching a rewarded video. Show stores the coin count in
 * CrkAdStrategy.coinNumber and displays it. OK dismisses, sets CrkAdStrategy.isGoldVideo and opens
 * an incentivized ad on GameActivity.INSTANCE. The count and the flag live in those static fields,
 * not in the dialog.
 */
package com.solbelor.gunzombie.menu.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.solbelor.gunzombie.CrkAdStrategy;
import com.solbelor.gunzombie.GameActivity;
import com.solbelor.gunzombie.R;
import com.solbelor.gunzombie.music.SoundManager;
import com.heyzap.sdk.ads.IncentivizedAd;

import java.util.Random;

public class FreeVideoGoldDialog extends Dialog{
	
	private Button _btnOk;
	private Button _btnClose;
	private TextView _text;
	private Random _random;
	
	public FreeVideoGoldDialog(Context context) {
		super(context, R.style.customized_dialog);
		
		setContentView(R.layout.free_video_gold);
		init();
		_bounds = new Rect();
	}

	private void init() {
		
		_random = new Random();
		
		_btnOk = (Button)findViewById(R.id.btnOk);
		_btnOk.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				SoundManager.play(400);
				dismiss();
				
				CrkAdStrategy.isGoldVideo = true;
				
				//Play Video
				
				IncentivizedAd.display(GameActivity.INSTANCE);
			}
		});
		
		_btnClose = (Button) findViewById(R.id.close);
		// Close dismisses without sound, without setting the video flag and without showing an ad.
		_btnClose.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				dismiss();
			}
		});
		
		_text = (TextView)findViewById(R.id.goldnumber);
	}
	
	public void Show(){
		// nextInt(2) yields 0 or 1, so the offer is 2 or 3 coins.
		Show(_random.nextInt(2)+ 2);
	}

	public void Show(int coinNumber){
		Log.e("xxx", "Show!!");
		CrkAdStrategy.coinNumber = coinNumber;
		_text.setText("" + CrkAdStrategy.coinNumber);
		show();
		
	}
	
	@Override
	public void onBackPressed() {

	}
	private Rect _bounds;

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// Touches outside the window's hit rectangle return false, so they are ignored just like
		// back presses.
		getWindow().getDecorView().getHitRect(_bounds);
		if (!_bounds.contains((int) ev.getX(), (int) ev.getY())) {
			return false;
		}

		return super.dispatchTouchEvent(ev);

	}
	
}
