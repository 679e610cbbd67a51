// Stand-in for the Google Mobile Ads SDK, which no registry here serves: only what AdMobUtils calls.
// It fetches no ad; a loaded banner is a plain box of the ad size with the word "Ad".
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

public class AdView extends TextView {
	public AdView(Context context) {
		super(context);
	}

	public void setAdSize(AdSize size) {
		float density = getResources().getDisplayMetrics().density;
		setWidth(Math.round(size.mWidth * density));
		setHeight(Math.round(size.mHeight * density));
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void loadAd(AdRequest request) {
		setBackgroundColor(Color.rgb(0, 90, 160));
		setTextColor(Color.WHITE);
		setGravity(Gravity.CENTER);
		setText("Ad");
	}
}
