/*
 * Shows a banner ad and a full-screen interstitial ad over a FrameLayout, with all state held in
 * static fields that add sets once. add creates the banner hidden and starts the first
 * interstitial load. showAd positions and reveals the banner, hideAd hides it, and
 * showFullScreenAds shows the interstitial once its listener has marked it loaded. View and ad
 * calls are posted to the activity's UI thread, and showAd, hideAd and showFullScreenAds do
 * nothing before add has set the activity and ads.
 */
package org.cocos2dx.cpp;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class AdMobUtils {
    public static final int TOP_LEFT = 0;
	public static final int TOP_CENTER = 1;
	public static final int TOP_RIGHT = 2;
	public static final int BOTTOM_LEFT = 3;
	public static final int BOTTOM_CENTER = 4;
	public static final int BOTTOM_RIGHT = 5;
	private static AdView mAdView = null;
	private static Activity mActivity = null;
	private static FrameLayout mRootView = null;

	private static boolean mInterstitialAdReady = false;
	/**
	 * True once an interstitial load has been requested and has not failed; showFullScreenAds
	 * starts a new request only while this is false.
	 */
	private static boolean mRequestFullScreenAd = false;
	private static InterstitialAd mInterstitialAd;

	static boolean mEnable;
	
	static boolean hck = false;

	public static AdView add(Activity pContext, FrameLayout rootView, AdSize pSize, String pId,String pInterstitialAdId) {
		mActivity = pContext;
		mRootView = rootView;
		mEnable = true;

		mAdView = new AdView(pContext);
		mAdView.setAdSize(pSize);
		mAdView.setAdUnitId(pId);

		// These RelativeLayout params are replaced with FrameLayout params when showAd runs.
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		mAdView.setLayoutParams(params);

		mRootView.addView(mAdView);
		mAdView.loadAd(createAdRequest());
		// The banner starts loading at once but stays hidden until showAd is called.
		mAdView.setVisibility(View.INVISIBLE);
		
		mInterstitialAd = new InterstitialAd(pContext);
		mInterstitialAd.setAdUnitId(pInterstitialAdId);
		mInterstitialAd.setAdListener(new AdListener() {
			@Override
			public void onAdClosed() {
				super.onAdClosed();
				// Closing the interstitial, or leaving the app from it, starts loading the next
				// one, so an ad can be ready for the next show.
				requestNewInterstitialAd();
			}
			@Override
			public void onAdFailedToLoad(int errorCode) {
				// A failed load clears both flags, so the next showFullScreenAds call requests a
				// fresh ad and returns false.
				super.onAdFailedToLoad(errorCode);
				setInterstitialAdReady(false);
				mRequestFullScreenAd = false;
			}
			@Override
			public void onAdLeftApplication() {
				super.onAdLeftApplication();
				requestNewInterstitialAd();
			}
			@Override
			public void onAdLoaded() {
				super.onAdLoaded();
				setInterstitialAdReady(true);
			}
		});
		requestNewInterstitialAd();

		return mAdView;
	}

	private static AdRequest createAdRequest() {
		return new AdRequest.Builder().build();
	}

	private static void requestNewInterstitialAd() {
		if (mActivity != null && mInterstitialAd != null) {
			// The flag is set before the load is posted, so a repeat showFullScreenAds call does
			// not queue a second request while this one is pending. Exceptions from loadAd are
			// dropped.
			mRequestFullScreenAd = true;
			mActivity.runOnUiThread(new Runnable() {
				public void run() {
					try {
						mInterstitialAd.loadAd(createAdRequest());
					} catch (Exception e) {
					}
				}
			});
		}
	}

	/**
	 * pos should be one of the six position constants; for example BOTTOM_CENTER (4) gives gravity
	 * BOTTOM | CENTER_HORIZONTAL. Any other value keeps the current layout but still makes the
	 * banner visible.
	 */
	public static void showAd(final int pos) {
		if (mActivity != null && mAdView != null) {
			mActivity.runOnUiThread(new Runnable() {
				public void run() {
					switch (pos) {
					case TOP_LEFT: {
						FrameLayout.LayoutParams FLparams = new FrameLayout.LayoutParams(
								FrameLayout.LayoutParams.WRAP_CONTENT,
								FrameLayout.LayoutParams.WRAP_CONTENT);
						FLparams.gravity = Gravity.TOP | Gravity.LEFT;
						mAdView.setLayoutParams(FLparams);
						break;
					}
					case TOP_CENTER: {
						FrameLayout.LayoutParams FLparams = new FrameLayout.LayoutParams(
								FrameLayout.LayoutParams.WRAP_CONTENT,
								FrameLayout.LayoutParams.WRAP_CONTENT);
						FLparams.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
						mAdView.setLayoutParams(FLparams);
						break;
					}
					case TOP_RIGHT: {
						FrameLayout.LayoutParams FLparams = new FrameLayout.LayoutParams(
								FrameLayout.LayoutParams.WRAP_CONTENT,
								FrameLayout.LayoutParams.WRAP_CONTENT);
						FLparams.gravity = Gravity.TOP | Gravity.RIGHT;
						mAdView.setLayoutParams(FLparams);
						break;
					}
					case BOTTOM_LEFT: {
						FrameLayout.LayoutParams FLparams = new FrameLayout.LayoutParams(
								FrameLayout.LayoutParams.WRAP_CONTENT,
								FrameLayout.LayoutParams.WRAP_CONTENT);
						FLparams.gravity = Gravity.BOTTOM | Gravity.LEFT;
						mAdView.setLayoutParams(FLparams);
						break;
					}
					case BOTTOM_CENTER: {
						FrameLayout.LayoutParams FLparams = new FrameLayout.LayoutParams(
								FrameLayout.LayoutParams.WRAP_CONTENT,
								FrameLayout.LayoutParams.WRAP_CONTENT);
						FLparams.gravity = Gravity.BOTTOM| Gravity.CENTER_HORIZONTAL;
						mAdView.setLayoutParams(FLparams);
						break;
					}
					case BOTTOM_RIGHT: {
						FrameLayout.LayoutParams FLparams = new FrameLayout.LayoutParams(
								FrameLayout.LayoutParams.WRAP_CONTENT,
								FrameLayout.LayoutParams.WRAP_CONTENT);
						FLparams.gravity = Gravity.BOTTOM | Gravity.RIGHT;
						mAdView.setLayoutParams(FLparams);
						break;
					}
					}

					mAdView.setVisibility(View.VISIBLE);
				}
			});
		}
	}

	public static void hideAd() {
		if (mActivity != null && mAdView != null) {
			mActivity.runOnUiThread(new Runnable() {
				public void run() {
					mAdView.setVisibility(View.INVISIBLE);
				}
			});
		}
	}

	public static boolean showFullScreenAds() {
		boolean result = false;
		if (mActivity != null && mInterstitialAd != null) {
			// If no request is pending, for example after a failed load, one is started here; it
			// loads asynchronously, so this call can still return false.
			if (!mRequestFullScreenAd) {
				requestNewInterstitialAd();
			}
			// A true result means a show task was posted, not that the ad appeared; the task
			// checks isLoaded again and does nothing if the ad is not loaded.
			if (mInterstitialAdReady) {
				mActivity.runOnUiThread(new Runnable() {
					public void run() {
						if (mInterstitialAd.isLoaded()) {
							mInterstitialAd.show();
							// Clearing readiness keeps the same ad from being shown twice;
							// onAdClosed then loads the next one.
							setInterstitialAdReady(false);
						}
					}
				});
				result = true;
			}
		}
		return result;
	}

	private static void setInterstitialAdReady(boolean ready) {
		mInterstitialAdReady = ready;
	}

}
