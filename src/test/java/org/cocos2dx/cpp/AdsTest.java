/*
 * Drives the ad helpers through AppActivity's static calls and their listener callbacks, then
 * checks the views and the logcat lines under the AppLovin, Firebase and NativeGame tags. Show and
 * Hide toggle banner visibility and auto-refresh. A shown interstitial or rewarded ad starts the
 * next load, and a reward reaches the native game. Failed loads retry after doubling delays. The
 * RemoveAds flag keeps the banner hidden, even in a freshly started activity.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import com.applovin.mediation.MaxAdListener;
import com.qualatro.flowerpuzzle2.gp.R;
import java.time.Duration;
import java.util.Collections;
import java.util.List;
import org.junit.Test;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

public class AdsTest extends AppCase {
    @Test
    public void bannerShowsAndHides() {
        View banner = banner(app);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) banner.getLayoutParams();
        // Checks the banner as built at start: full banner_height, pinned to the bottom, white
        // behind the ad, and loaded once.
        assertEquals(app.getResources().getDimensionPixelSize(R.dimen.banner_height), params.height);
        assertEquals(Gravity.BOTTOM, params.gravity);
        assertEquals(Color.WHITE, ((ColorDrawable) banner.getBackground()).getColor());
        assertTrue(logs("AppLovin").contains("banner banner0000000001 loaded"));

        // The test runs on the main thread, so runOnUiThread executes the task at once and no
        // idle() is needed before checking.
        AppActivity.Hide_banner();
        assertEquals(View.GONE, banner.getVisibility());
        assertTrue(lastAdLog().endsWith("stopAutoRefresh"));

        AppActivity.Show_banner();
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertTrue(lastAdLog().endsWith("startAutoRefresh"));
    }

    @Test
    public void interstitialShowsThenLoadsTheNext() {
        ShadowLog.clear();
        AppActivity.ShowInterstitlalAd();
        // The next load is posted during the show; without idle() only the showAd line would be
        // logged.
        idle();
        assertEquals(List.of("interstitial0001 showAd, revenue 0.0125", "interstitial0001 loaded"), logs("AppLovin"));
    }

    @Test
    public void rewardReachesTheNativeGame() {
        ShadowLog.clear();
        AppActivity.ShowRewardVideoAd();
        idle();
        assertEquals(List.of("RewardTypeCall(3)"), logs("NativeGame"));
        assertEquals(List.of("rewarded00000001 showAd, revenue 0.0125", "rewarded00000001 loaded"), logs("AppLovin"));
    }

    @Test
    public void adRevenueIsSentToAnalytics() {
        AppActivity.ShowRewardVideoAd();
        // No idle() or log clear: the revenue event is logged during the show itself and is the
        // only Firebase line since launch.
        assertEquals(List.of("logEvent ad_impression currency=USD value=0.0125"), logs("Firebase"));
    }

    @Test
    public void failedLoadsRetryAfterGrowingDelays() {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        for (MaxAdListener ad : new MaxAdListener[] {app.m_InterstitialAd, app.m_RewardVideoAd}) {
            for (int attempt = 1; attempt <= 7; attempt++) {
                ad.onAdLoadFailed("unit", null);
                // The last scheduled task is the retry this failure posted, so its uptime minus
                // now gives that retry's delay.
                long delay = looper.getLastScheduledTaskTime().toMillis() - SystemClock.uptimeMillis();
                // Delays double and then cap: attempts 1 to 5 give 1000 << 1..5 = 2, 4, 8, 16, 32
                // s, and attempts 6 and 7 both give 1000 << 6 = 64 s.
                assertEquals(1000L << Math.min(6, attempt), delay);
            }
            looper.idleFor(Duration.ofSeconds(64)); // the retries load, and a load resets the count
            ad.onAdLoadFailed("unit", null);
            // After a successful load, one failure counts as attempt 1 again: 1000 << 1 = 2000 ms.
            assertEquals(2000, looper.getLastScheduledTaskTime().toMillis() - SystemClock.uptimeMillis());
            looper.idleFor(Duration.ofSeconds(2));
        }
    }

    @Test
    public void displayFailureLoadsAgain() {
        ShadowLog.clear();
        // Null ad and error show that the display-failure handlers reload without reading either
        // argument.
        app.m_InterstitialAd.onAdDisplayFailed(null, null);
        app.m_RewardVideoAd.onAdDisplayFailed(null, null);
        idle();
        assertEquals(List.of("interstitial0001 loaded", "rewarded00000001 loaded"), logs("AppLovin"));
    }

    @Test
    public void nothingIsShownWhenNoAdIsReady() {
        AppActivity.ShowInterstitlalAd();
        AppActivity.ShowRewardVideoAd();
        ShadowLog.clear();
        AppActivity.ShowInterstitlalAd(); // the next ads have not loaded yet
        AppActivity.ShowRewardVideoAd();
        assertEquals(Collections.emptyList(), logs("AppLovin"));
        assertEquals(Collections.emptyList(), logs("NativeGame"));
    }

    @Test
    public void removedAdsKeepTheBannerHidden() {
        // AppCase resets this static flag before each test, so setting it here does not leak into
        // other tests.
        AppActivity.setRemoveAds(true);
        AppActivity.Show_banner();
        assertEquals(View.GONE, banner(app).getVisibility());
        assertTrue(lastAdLog().endsWith("stopAutoRefresh"));

        ShadowLog.clear();
        // A second activity in the same process sees the static flag still set, so its banner is
        // added hidden and never loads.
        AppActivity restarted = start();
        assertEquals(View.GONE, banner(restarted).getVisibility());
        assertFalse(logs("AppLovin").contains("banner banner0000000001 loaded"));
    }

    /**
     * Throws IndexOutOfBoundsException when nothing is logged under AppLovin; each caller checks
     * only after an ad call has logged.
     */
    private static String lastAdLog() {
        List<String> ads = logs("AppLovin");
        return ads.get(ads.size() - 1);
    }
}
