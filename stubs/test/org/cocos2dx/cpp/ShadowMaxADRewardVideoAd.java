// Stand-in for the native game's C++ side of MaxADRewardVideoAd, which isn't here: a Robolectric
// shadow, registered in robolectric.properties, that logs each call under the tag "NativeGame".
package org.cocos2dx.cpp;

import android.util.Log;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(MaxADRewardVideoAd.class)
public class ShadowMaxADRewardVideoAd {
    @Implementation
    protected static void RewardTypeCall(int Type) {
        Log.d("NativeGame", "RewardTypeCall(" + Type + ")");
    }
}
