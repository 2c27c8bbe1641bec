// Stand-in for AppLovin MAX's MaxAd: the ad network is not rebuilt here.
package com.applovin.mediation;

public interface MaxAd {
    double getRevenue();
}
