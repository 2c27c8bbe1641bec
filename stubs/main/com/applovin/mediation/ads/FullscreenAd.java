// Stand-in for what AppLovin MAX's interstitial and rewarded ads share: the ad network is not
// rebuilt here. loadAd answers onAdLoaded on the main thread; showAd on a ready ad calls
// onAdDisplayed, onAdRevenuePaid, onUserRewarded (rewarded ads only) and onAdHidden in that order.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;

abstract class FullscreenAd {
    /** What each shown ad pays, in USD. */
    static final double REVENUE = 0.0125;

    private final String adUnitId;
    private MaxAdListener listener;
    private MaxAdRevenueListener revenueListener;
    private boolean ready;

    FullscreenAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    void setAdListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public void setRevenueListener(MaxAdRevenueListener revenueListener) {
        this.revenueListener = revenueListener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            Log.d("AppLovin", adUnitId + " loaded");
            ready = true;
            listener.onAdLoaded(() -> 0);
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void showAd(Activity activity) {
        if (!ready) return;
        ready = false;
        MaxAd ad = () -> REVENUE;
        Log.d("AppLovin", adUnitId + " showAd, revenue " + REVENUE);
        listener.onAdDisplayed(ad);
        revenueListener.onAdRevenuePaid(ad);
        if (listener instanceof MaxRewardedAdListener) {
            ((MaxRewardedAdListener) listener).onUserRewarded(ad, new MaxReward() {});
        }
        listener.onAdHidden(ad);
    }
}
