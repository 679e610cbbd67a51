// Stand-in for the Google Mobile Ads SDK, which no registry here serves: only what AdMobUtils calls.
// It fetches and draws nothing: a load with an ad unit id succeeds, and a shown ad is closed at once,
// each reported to the listener later on the main thread, as the service reports.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {
	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private String mAdUnitId;
	private AdListener mAdListener;
	private boolean mLoaded = false;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
		mAdUnitId = adUnitId;
	}

	public void setAdListener(AdListener listener) {
		mAdListener = listener;
	}

	public void loadAd(AdRequest request) {
		if (mAdUnitId == null || mAdUnitId.isEmpty()) {
			throw new IllegalStateException("The ad unit ID must be set before loadAd is called.");
		}
		mHandler.post(() -> {
			mLoaded = true;
			mAdListener.onAdLoaded();
		});
	}

	public boolean isLoaded() {
		return mLoaded;
	}

	public void show() {
		mLoaded = false;
		mHandler.post(() -> mAdListener.onAdClosed());
	}
}
