// Stand-in for AppLovin MAX's MaxAdRevenueListener: the ad network is not rebuilt here.
package com.applovin.mediation;

public interface MaxAdRevenueListener {
    void onAdRevenuePaid(MaxAd ad);
}
