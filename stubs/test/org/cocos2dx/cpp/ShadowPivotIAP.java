// Stand-in for the native game's C++ side of PivotIAP, which isn't here: a Robolectric shadow,
// registered in robolectric.properties, that logs each call under the tag "NativeGame".
package org.cocos2dx.cpp;

import android.util.Log;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(PivotIAP.class)
public class ShadowPivotIAP {
    @Implementation
    protected static void sendIapInfo(String _itemName, String _itemPrice) {
        Log.d("NativeGame", "sendIapInfo(" + _itemName + ", " + _itemPrice + ")");
    }

    @Implementation
    protected static void sendIapInfoRestore(String _itemName) {
        Log.d("NativeGame", "sendIapInfoRestore(" + _itemName + ")");
    }

    @Implementation
    protected static void sendBuyItemInfo(String _itemName) {
        Log.d("NativeGame", "sendBuyItemInfo(" + _itemName + ")");
    }
}
