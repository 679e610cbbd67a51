/*
 * Starts the app with one empty full-screen frame as its content and passes it to AdMobUtils to
 * place a banner and prepare interstitial ads.
 */
package org.cocos2dx.cpp;

import android.app.Activity;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdSize;

public class AppActivity extends Activity {
	// Google's published test ad unit ids
	private static final String BANNER_AD_ID = "ca-app-pub-3940256099942544/6300978111";
	private static final String INTERSTITIAL_AD_ID = "ca-app-pub-3940256099942544/1033173712";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		FrameLayout rootView = new FrameLayout(this);
		setContentView(rootView);
		// The tests look for the banner as this frame's first child, inside the activity's content
		// view.
		AdMobUtils.add(this, rootView, AdSize.BANNER, BANNER_AD_ID, INTERSTITIAL_AD_ID);
	}
}
