/*
 * Checks PivotIAP against the PlayStore catalogue and purchase state. Before launch, three
 * products are listed; the app asks for its own ids and forwards the item names and prices it
 * finds to the native game. Each test pays for the next flow or leaves it unpaid, then checks what
 * reaches the native game, what stays owned, consumption versus acknowledgement, and the Airbridge
 * order event.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.PlayStore;
import com.android.billingclient.api.Purchase;
import java.util.Collections;
import java.util.List;
import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

public class IapTest extends AppCase {
    private static final String REMOVE_ADS = "com.qualatro.flowerblock.gp.remove_ads";

    @Override
    void beforeStart() {
        // Prices are in micros: 990000 is 0.99 USD, which the order event later reports as
        // price=0.99 and value=0.99.
        PlayStore.addProduct("v_harvester_30", "30 vertical harvesters", BillingClient.ProductType.INAPP, 990000, "USD", "$0.99");
        PlayStore.addProduct(REMOVE_ADS, "Remove ads", BillingClient.ProductType.INAPP, 2990000, "USD", "$2.99");
        // gift_pack is not among the ids the app asks for, so it gets no product info.
        PlayStore.addProduct("gift_pack", "Gift pack", BillingClient.ProductType.INAPP, 0, "USD", "$0.00");
    }

    @Test
    public void productInfoReachesTheNativeGame() {
        // Of the 13 products asked for, the store lacks all but two.
        assertEquals(List.of("sendIapInfo(30_Vertical_harvester, $0.99)", "sendIapInfo(RemoveAds, $2.99)"), logs("NativeGame"));
    }

    @Test
    public void unpaidFlowGrantsNothing() {
        ShadowLog.clear();
        // No payNextFlow, so the flow ends with the user cancelling and nothing is bought.
        PivotIAP.BuyItem("30_Vertical_harvester");
        idle();
        assertEquals(Collections.emptyList(), logs("NativeGame"));
        assertEquals(Collections.emptyList(), PlayStore.owned());
    }

    @Test
    public void paidConsumableIsConsumedAndSent() {
        ShadowLog.clear();
        PlayStore.payNextFlow(Purchase.PurchaseState.PURCHASED);
        PivotIAP.BuyItem("30_Vertical_harvester");
        idle();
        assertEquals(List.of("sendBuyItemInfo(30_Vertical_harvester)"), logs("NativeGame"));
        assertEquals(Collections.emptyList(), PlayStore.owned());
        // productID holds the store id, while name holds the game's item name that BuyItem was
        // given.
        assertEquals(List.of("trackEvent airbridge.ecommerce.order.completed {currency=USD, inAppPurchased=true, "
                + "products=[{quantity=1, productID=v_harvester_30, price=0.99, name=30_Vertical_harvester, currency=USD}], "
                + "value=0.99}"), logs("Airbridge"));
    }

    @Test
    public void paidUniqueItemIsAcknowledgedAndRestored() {
        PivotIAP.getRestoreList();
        idle();
        assertEquals(2, logs("NativeGame").size()); // nothing owned yet: only the product info

        ShadowLog.clear();
        PlayStore.payNextFlow(Purchase.PurchaseState.PURCHASED);
        PivotIAP.BuyItem("RemoveAds");
        idle();
        assertEquals(List.of("sendBuyItemInfo(RemoveAds)"), logs("NativeGame"));
        // RemoveAds is acknowledged and kept owned rather than consumed, which is why the restore
        // below finds it.
        assertTrue(PlayStore.owned().get(0).isAcknowledged());

        ShadowLog.clear();
        PivotIAP.getRestoreList();
        idle();
        assertEquals(List.of("sendIapInfoRestore(RemoveAds)"), logs("NativeGame"));
    }

    @Test
    public void debugBuildSendsNoOrderEvent() {
        // With versionCode set to 58, the item is still granted but the Airbridge order event is
        // not sent.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionCode = 58;
        PlayStore.payNextFlow(Purchase.PurchaseState.PURCHASED);
        PivotIAP.BuyItem("RemoveAds");
        idle();
        assertTrue(logs("NativeGame").contains("sendBuyItemInfo(RemoveAds)"));
        assertEquals(Collections.emptyList(), logs("Airbridge"));
    }

    @Test
    public void pendingAndUnknownPurchasesAreSkipped() {
        ShadowLog.clear();
        PlayStore.payNextFlow(Purchase.PurchaseState.PENDING);
        PivotIAP.BuyItem("RemoveAds");
        // A purchase handed on from outside the app's flow, for an id the app never asked for,
        // sends nothing to the native game.
        PlayStore.redeemOutsideApp("gift_pack");
        idle();
        assertEquals(Collections.emptyList(), logs("NativeGame"));
        assertEquals(2, PlayStore.owned().size());
        // get(0) is the pending RemoveAds purchase, which stays unacknowledged.
        assertFalse(PlayStore.owned().get(0).isAcknowledged());
    }
}
