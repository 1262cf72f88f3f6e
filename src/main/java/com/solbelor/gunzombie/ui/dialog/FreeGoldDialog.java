/*
 * Shows a gold amount in a small dialog: showGold writes the number and shows the dialog, and
 * showRandomGold picks 2 or 3 before doing the same. Both buttons only dismiss, and OK also plays
 * a sound. Touches outside the window are dropped and the back key is ignored.
 */
package com.solbelor.gunzombie.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.solbelor.gunzombie.R;
import com.solbelor.gunzombie.audio.SoundPlayer;

import java.util.Random;

public class FreeGoldDialog extends Dialog {
	private Button okButton;
	private Button closeButton;

	private TextView goldText;

	private Random random;

	private Rect hitBounds;

	public FreeGoldDialog(Context context) {
		super(context, R.style.customized_dialog);
		this.setContentView(R.layout.free_video_gold);

		bindViews();

		hitBounds = new Rect();
	}

	private void bindViews() {
		random = new Random();

		okButton = (Button) findViewById(R.id.btnOk);
		okButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				SoundPlayer.play(400);

				FreeGoldDialog.this.dismiss();

			}
		});

		closeButton = (Button) findViewById(R.id.close);
		closeButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				FreeGoldDialog.this.dismiss();
			}
		});

		goldText = (TextView) findViewById(R.id.goldnumber);

	}

	public void showRandomGold() {
		// nextInt(2) returns 0 or 1, so the amount is 2 or 3.
		int gold = random.nextInt(2) + 2;
		showGold(gold);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		this.getWindow().getDecorView().getHitRect(hitBounds);
		if (!hitBounds.contains((int) ev.getX(), (int) ev.getY())) {
			return false;
		}

		return super.dispatchTouchEvent(ev);
	}

	public void showGold(int gold) {
		// The number is written before super.show, so it is already in place when the dialog
		// appears.
		goldText.setText("" + gold);
		super.show();
	}

	@Override
	public void onBackPressed() {
		return;
	}
}
