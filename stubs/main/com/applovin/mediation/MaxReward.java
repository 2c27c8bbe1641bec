// Stand-in for AppLovin MAX's MaxReward: the ad network is not rebuilt here.
package com.applovin.mediation;

public interface MaxReward {
}
