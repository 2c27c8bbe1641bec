// Stand-in for AppLovin MAX's MaxError: the ad network is not rebuilt here.
package com.applovin.mediation;

public interface MaxError {
}
