/*
 * Shows a not-enough-cash or not-enough-gold prompt with the price in the weapon shop. OK closes
 * it and calls addMore on the weapon and store menu's top bar, while Cancel only closes it. show
 * sets the texts for the tag before the dialog appears, and the back key and touches outside the
 * window are ignored.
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
import com.solbelor.gunzombie.game.App;
import com.solbelor.gunzombie.music.SoundManager;

public class WeaponShopNoMoneyDilaog extends Dialog
{
	public static final int TAG_NO_CASH = 0;
	public static final int TAG_NO_GOLD = 1;

	private TextView _title;
	private TextView _price;
	private ImageView _cash;
	private ImageView _gold;
	private Button _btnOk;
	private Button _btnCancel;

	private Rect _bounds;
	private Context _ctx;

	public WeaponShopNoMoneyDilaog(Context context)
	{
		super(context, R.style.customized_dialog);
		setContentView(R.layout.no_money_dialog);
		init();
		_bounds = new Rect();

		_ctx = context;
	}

	/**
	 * setText runs first, so the dialog shows the new tag and price; for example show(TAG_NO_GOLD,
	 * 30) shows the gold icon and 30.
	 */
	public void show(int tag, int price)
	{
		setText(tag, price);
		super.show();
	}

	private void init()
	{
		_title = (TextView) this.findViewById(R.id.title);
		_price = (TextView) this.findViewById(R.id.price);
		_cash = (ImageView) this.findViewById(R.id.cash);
		_gold = (ImageView) this.findViewById(R.id.gold);

		_btnOk = (Button) this.findViewById(R.id.btnOk);
		_btnCancel = (Button) this.findViewById(R.id.btnCancel);

		_btnOk.setOnClickListener(new View.OnClickListener()
		{

			public void onClick(View v)
			{
				SoundManager.play(400);
				dismiss();
				App.menu.weaponAndStoreMenu.topBar.addMore();
			}
		});

		_btnCancel.setOnClickListener(new View.OnClickListener()
		{

			public void onClick(View v)
			{
				SoundManager.play(400);
				dismiss();
			}
		});
	}

	/**
	 * Hides both icons before showing the one for the tag; any tag other than 0 or 1 keeps the
	 * earlier title and price and shows no icon.
	 */
	private void setText(int tag, int price)
	{
		_cash.setVisibility(View.GONE);
		_gold.setVisibility(View.GONE);
		switch (tag)
		{
			case TAG_NO_CASH:
				_title.setText(_ctx.getText(R.string.no_cash));
				_price.setText("" + price);
				_cash.setVisibility(View.VISIBLE);
				break;
			case TAG_NO_GOLD:
				_title.setText(_ctx.getText(R.string.no_gold));
				_price.setText("" + price);
				_gold.setVisibility(View.VISIBLE);
				break;
		}
	}

	/**
	 * Empty, so back presses do not dismiss the dialog.
	 */
	@Override
	public void onBackPressed()
	{
	}

	/**
	 * Outside touches return false before super is called, so they are not dispatched to the
	 * dialog's views and do not cancel it.
	 */
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev)
	{
		getWindow().getDecorView().getHitRect(_bounds);
		// event object has the touch coordinates
		if (!_bounds.contains((int) ev.getX(), (int) ev.getY()))
		{
			// if outside, touch is not handled
			return false;
		}
		else
		{
			// else super does it's work
			return super.dispatchTouchEvent(ev);
		}
	}
}
