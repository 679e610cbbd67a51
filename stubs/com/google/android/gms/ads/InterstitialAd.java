// Stand-in for the Google Mobile Ads SDK, which no registry here serves: only what AdMobUtils calls.
// It fetches and draws nothing: a load with an ad unit id succeeds while a network is connected and
// fails with the network error code otherwise, and a shown ad is closed at once,
// each reported to the listener later on the main thread, as the service reports.
package com.google.android.gms.ads;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {
	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private final ConnectivityManager mConnectivity;
	private String mAdUnitId;
	private AdListener mAdListener;
	private boolean mLoaded = false;

	public InterstitialAd(Context context) {
		mConnectivity = context.getApplicationContext().getSystemService(ConnectivityManager.class);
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
		NetworkInfo network = mConnectivity.getActiveNetworkInfo();
		boolean online = network != null && network.isConnected();
		mHandler.post(() -> {
			mLoaded = online;
			if (online) {
				mAdListener.onAdLoaded();
			} else {
				mAdListener.onAdFailedToLoad(2);
			}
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
