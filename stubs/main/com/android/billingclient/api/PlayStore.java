// Stand-in for the Play Store app's billing service behind the Play Billing Library, which these
// machines don't have. Its catalogue is empty and every purchase flow is cancelled (unpaid) until a
// test's own call adds a product or pays for the next flow. It logs what it does under "PlayStore".
package com.android.billingclient.api;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class PlayStore {
    private static final String TAG = "PlayStore";
    private static final Map<String, ProductDetails> catalogue = new LinkedHashMap<>();
    private static final List<Purchase> owned = new ArrayList<>();
    private static PurchasesUpdatedListener connectedApp;
    private static Integer nextFlowState;
    private static int tokens;

    private PlayStore() {
    }

    /** Empties the catalogue and the owned purchases, and makes the next flow unpaid again. */
    public static void reset() {
        catalogue.clear();
        owned.clear();
        connectedApp = null;
        nextFlowState = null;
    }

    public static void addProduct(String productId, String name, String productType, long priceAmountMicros,
            String currency, String formattedPrice) {
        catalogue.put(productId, new ProductDetails(productId, name, productType,
                new ProductDetails.OneTimePurchaseOfferDetails(priceAmountMicros, currency, formattedPrice)));
    }

    /** Makes the next purchase flow end in a purchase in this state (Purchase.PurchaseState). */
    public static void payNextFlow(int purchaseState) {
        nextFlowState = purchaseState;
    }

    /** A purchase made outside the app's own flow, such as a redeemed promo code, as Play hands it on. */
    public static void redeemOutsideApp(String productId) {
        handOn(BillingClient.BillingResponseCode.OK, List.of(buy(productId, Purchase.PurchaseState.PURCHASED)));
    }

    public static List<Purchase> owned() {
        return new ArrayList<>(owned);
    }

    static void connect(PurchasesUpdatedListener app) {
        Log.d(TAG, "startConnection: OK");
        connectedApp = app;
    }

    static List<ProductDetails> productDetails(List<QueryProductDetailsParams.Product> asked) {
        List<ProductDetails> found = new ArrayList<>();
        for (QueryProductDetailsParams.Product product : asked) {
            ProductDetails details = catalogue.get(product.productId);
            Log.d(TAG, "queryProductDetails " + product.productId + (details == null ? ": not in the catalogue" : ": " + details));
            if (details != null && details.getProductType().equals(product.productType)) found.add(details);
        }
        return found;
    }

    /** Ends the flow in a purchase when it was paid for, else in the user cancelling (unpaid). */
    static void purchaseFlow(ProductDetails product) {
        Integer state = nextFlowState;
        nextFlowState = null;
        Log.d(TAG, "purchase flow " + product.getProductId() + (state == null ? ": cancelled, unpaid" : ": paid"));
        if (state == null) {
            handOn(BillingClient.BillingResponseCode.USER_CANCELED, null);
        } else {
            handOn(BillingClient.BillingResponseCode.OK, List.of(buy(product.getProductId(), state)));
        }
    }

    /** Hands a purchase update to the connected app on the main thread. */
    private static void handOn(int responseCode, List<Purchase> purchases) {
        new Handler(Looper.getMainLooper()).post(() -> connectedApp.onPurchasesUpdated(new BillingResult(responseCode), purchases));
    }

    private static Purchase buy(String productId, int state) {
        Purchase purchase = new Purchase(productId, "token-" + (++tokens), state);
        owned.add(purchase);
        return purchase;
    }

    static boolean consume(String purchaseToken) {
        boolean found = owned.removeIf(purchase -> purchase.getPurchaseToken().equals(purchaseToken));
        Log.d(TAG, "consume " + purchaseToken + (found ? ": consumed" : ": not owned"));
        return found;
    }

    static boolean acknowledge(String purchaseToken) {
        for (Purchase purchase : owned) {
            if (purchase.getPurchaseToken().equals(purchaseToken)) {
                purchase.acknowledged = true;
                Log.d(TAG, "acknowledge " + purchaseToken);
                return true;
            }
        }
        return false;
    }

    static List<Purchase> owned(String productType) {
        List<Purchase> ofType = new ArrayList<>();
        for (Purchase purchase : owned) {
            if (catalogue.get(purchase.getProducts().get(0)).getProductType().equals(productType)) ofType.add(purchase);
        }
        return ofType;
    }
}
