// Stand-in for AppLovin MAX's MaxAdViewAdListener: the ad network is not rebuilt here.
package com.applovin.mediation;

public interface MaxAdViewAdListener extends MaxAdListener {
    void onAdExpanded(MaxAd ad);

    void onAdCollapsed(MaxAd ad);
}
