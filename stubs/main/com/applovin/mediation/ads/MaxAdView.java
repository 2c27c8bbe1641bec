// Stand-in for AppLovin MAX's banner view: the ad network is not rebuilt here. It is a plain View
// that "loads" at once, tells its listener on the main thread, and logs its refresh switches.
package com.applovin.mediation.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxAdViewAdListener;

public class MaxAdView extends View {
    private final String adUnitId;
    private MaxAdViewAdListener listener;

    public MaxAdView(String adUnitId, Context context) {
        super(context);
        this.adUnitId = adUnitId;
    }

    public void setListener(MaxAdViewAdListener listener) {
        this.listener = listener;
    }

    public void setRevenueListener(MaxAdRevenueListener revenueListener) {
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            Log.d("AppLovin", "banner " + adUnitId + " loaded");
            listener.onAdLoaded(() -> 0);
        });
    }

    public void startAutoRefresh() {
        Log.d("AppLovin", "banner " + adUnitId + " startAutoRefresh");
    }

    public void stopAutoRefresh() {
        Log.d("AppLovin", "banner " + adUnitId + " stopAutoRefresh");
    }
}
