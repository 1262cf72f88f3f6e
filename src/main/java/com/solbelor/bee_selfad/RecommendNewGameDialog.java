/*
 * Shows one promotion's image and text in a dialog. OK dismisses it and opens the stored link with
 * an ACTION_VIEW intent, while Cancel only dismisses. SetData fills the views before show, and
 * Init depends on the layout being set first.
 */
package com.solbelor.bee_selfad;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.solbelor.gunzombie.GameActivity;
import com.solbelor.gunzombie.R;

public class RecommendNewGameDialog extends Dialog
{
	ImageView imageView;
	TextView textView;
	String LinkURL;
	Button ok;
	Button cancel;
	public RecommendNewGameDialog(Context context)
	{
		super(context, R.style.customized_dialog);
		// Must come before Init, since findViewById only finds views after the layout is set.
		this.setContentView(R.layout.recommend_newgame);

		this.Init();
	}

	public void SetData(Bitmap bitmap, String text, String fLinkURL)
	{
		imageView.setImageBitmap(bitmap);
		textView.setText(text);
		LinkURL = fLinkURL;
	}
	
	
	void Init()
	{
		this.imageView = (ImageView) this.findViewById(R.id.promotion_pic);
		this.textView = (TextView) this.findViewById(R.id.promotion_word);
		this.ok = (Button) this.findViewById(R.id.btnOk);
		this.cancel = (Button) this.findViewById(R.id.btnCancel);

		ok.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				RecommendNewGameDialog.this.dismiss();
				// A null or blank link just closes the dialog without starting an activity.
				if(LinkURL != null && !LinkURL.trim().equals(""))
				{
					Uri uri = Uri.parse(LinkURL);
					Intent it = new Intent(Intent.ACTION_VIEW, uri);
					GameActivity.instance.startActivity(it);
				}
			}
		});
		
		cancel.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				RecommendNewGameDialog.this.dismiss();
				
			}
		});
	}

}
