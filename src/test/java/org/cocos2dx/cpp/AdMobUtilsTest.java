/*
 * Checks AdMobUtils under Robolectric by starting AppActivity, finding the banner it placed, and
 * driving the static showAd, hideAd and showFullScreenAds calls. AdMobUtils keeps static state, so
 * each test starts a new activity after the ready flag is reset. Interstitial callbacks are posted
 * to the main looper, so tests idle the looper to deliver them before they check readiness again.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.dorrotec.SchoolPizzaDelivery.BuildConfig;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdMobUtilsTest {
	@Before
	public void clearInterstitialAdReady() throws Exception {
		// AdMobUtils' fields are static and outlive a test; add sets all of them but this one.
		Field ready = AdMobUtils.class.getDeclaredField("mInterstitialAdReady");
		// The field is private and static, so it needs opening before it can be written, and the
		// null target suits a static field.
		ready.setAccessible(true);
		ready.setBoolean(null, false);
	}

	private static AdView start() {
		Activity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
		ViewGroup content = activity.findViewById(android.R.id.content);
		// The path is content view, then the root frame, then its first child, so AdMobUtils must
		// add the banner at index 0.
		return (AdView) ((ViewGroup) content.getChildAt(0)).getChildAt(0);
	}

	private static int gravity(View view) {
		return ((FrameLayout.LayoutParams) view.getLayoutParams()).gravity;
	}

	@Test
	public void startPlacesHiddenBanner() {
		AdView adView = start();
		assertEquals(BuildConfig.class.getPackage().getName(), adView.getContext().getPackageName());
		assertEquals(View.INVISIBLE, adView.getVisibility());
	}

	@Test
	public void showAdShowsBannerAtPosition() {
		AdView adView = start();
		AdMobUtils.showAd(AdMobUtils.BOTTOM_CENTER);
		assertEquals(View.VISIBLE, adView.getVisibility());
		assertEquals(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, gravity(adView));
	}

	@Test
	public void hideAdHidesBanner() {
		AdView adView = start();
		AdMobUtils.showAd(AdMobUtils.TOP_LEFT);
		AdMobUtils.hideAd();
		assertEquals(View.INVISIBLE, adView.getVisibility());
	}

	@Test
	public void showFullScreenAdsOncePerLoad() {
		// The first showFullScreenAds call consumes the loaded ad, and the second returns false
		// until the queued close and the load that follows it are delivered by idling.
		start(); // setup() runs the main looper, so the first load is reported
		assertTrue(AdMobUtils.showFullScreenAds());
		assertFalse(AdMobUtils.showFullScreenAds());
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(AdMobUtils.showFullScreenAds());
	}

	@Test
	public void failedInterstitialLoadIsRequestedAgain() {
		ConnectivityManager connectivity = RuntimeEnvironment.getApplication()
				.getSystemService(ConnectivityManager.class);
		NetworkInfo network = connectivity.getActiveNetworkInfo();
		// Clearing the active network makes the interstitial load see no connection, and the
		// original info is kept so it can be restored.
		shadowOf(connectivity).setActiveNetworkInfo(null);
		start(); // offline at start-up, so the first load fails
		// Restoring the network before idling lets the retried load succeed once it runs.
		shadowOf(connectivity).setActiveNetworkInfo(network);
		assertFalse(AdMobUtils.showFullScreenAds());
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(AdMobUtils.showFullScreenAds());
	}

	@Test
	public void showAdPositions() {
		AdView adView = start();
		int[] gravities = { Gravity.TOP | Gravity.LEFT, Gravity.TOP | Gravity.CENTER_HORIZONTAL,
				Gravity.TOP | Gravity.RIGHT, Gravity.BOTTOM | Gravity.LEFT,
				Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, Gravity.BOTTOM | Gravity.RIGHT };
		// Indexing the gravities array by position requires TOP_LEFT to be 0 and the six positions
		// to be consecutive up to BOTTOM_RIGHT at 5.
		for (int pos = AdMobUtils.TOP_LEFT; pos <= AdMobUtils.BOTTOM_RIGHT; pos++) {
			AdMobUtils.showAd(pos);
			assertEquals(gravities[pos], gravity(adView));
		}
		AdMobUtils.hideAd();
		// Position 6 lies past BOTTOM_RIGHT, yet it still shows the hidden banner at the bottom
		// right.
		AdMobUtils.showAd(6);
		assertEquals(View.VISIBLE, adView.getVisibility());
		assertEquals(Gravity.BOTTOM | Gravity.RIGHT, gravity(adView));
	}

	@Test
	public void emptyInterstitialAdIdIsNeverReady() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		// A plain Activity and a detached frame are enough here, because only interstitial
		// readiness is checked, and add must not throw on the empty id.
		AdMobUtils.add(activity, new FrameLayout(activity), AdSize.BANNER, "banner", "");
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(AdMobUtils.showFullScreenAds());
	}
}
