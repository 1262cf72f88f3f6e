/*
 * Shows a one-line message with an OK button and an optional action code. show(msg, action) does
 * nothing while a message is already up. The OK handler clears that flag, runs the action (1 opens
 * the weapon shop, 2 ends the process, anything else does nothing) and dismisses. Touches outside
 * the window are dropped and the back key is ignored.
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
import com.solbelor.gunzombie.app.GameMain;
import com.solbelor.gunzombie.app.SceneManager;
import com.solbelor.gunzombie.audio.SoundPlayer;
import com.solbelor.gunzombie.texture.TextureManager;
import com.solbelor.gunzombie.ui.LoadingScreen;

public class MessageDialog extends Dialog {
	private TextView titleView;
	private Button okButton;
	/**
	 * -1 means OK only dismisses.
	 */
	private int pendingAction = -1;
	/**
	 * Set by show and cleared only in the OK handler.
	 */
	private boolean showing = false;
	private Rect hitBounds;

	public MessageDialog(Context context) {
		super(context, R.style.customized_dialog);

		this.setContentView(R.layout.common_dialog);

		bindViews();
		hitBounds = new Rect();
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		this.getWindow().getDecorView().getHitRect(hitBounds);
		if (!hitBounds.contains((int) ev.getX(), (int) ev.getY())) {
			return false;
		}

		return super.dispatchTouchEvent(ev);
	}

	private void bindViews() {
		titleView = (TextView) findViewById(R.id.title);

		okButton = (Button) findViewById(R.id.btnOk);

		okButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				SoundPlayer.play(400);

				showing = false;

				switch (pendingAction) {
				case 1:
					// reload
					SceneManager sceneManager = GameMain.sceneManager;

					// With no weapon panel, the weapon UI is loaded on a new thread before the
					// restart; otherwise the weapon shop opens right away on the caller's thread.
					if (sceneManager.loading.hudLayer == null) {

						// The loading screen is dimmed here and hidden from the worker thread once
						// the weapon UI and screen are built, just before the shop opens.
						LoadingScreen.getInstance().dim();
						new Thread() {
							public void run() {
								TextureManager.getInstance().loadWeaponUi();
								GameMain.sceneManager.loading.createWeaponScreen();
								LoadingScreen.getInstance().hide();
								GameMain.sceneManager.menu.menuContent
										.openWeaponShop();

								// selectedGunIndex is reset to 0 after the shop opens, in both
								// branches.
								GameMain.sceneManager.menu.menuContent.selectedGunIndex = 0;

							}
						}.start();
					} else {
						sceneManager.menu.menuContent.openWeaponShop();
						GameMain.sceneManager.menu.menuContent.selectedGunIndex = 0;
					}
					break;
				case 2:
					// System.exit does not return, so the dismiss below is not reached for action
					// 2.
					System.exit(0);
					break;
				default:
					break;
				}

				dismiss();
			}
		});

	}

	public void show(String msg) {
		show(msg, -1);
	}

	public void show(String msg, int action) {
		if (showing == false) {
			showing = true;

			pendingAction = action;
			titleView.setText(msg);
			super.show();
		}
	}

	@Override
	public void onBackPressed() {

	}
}
