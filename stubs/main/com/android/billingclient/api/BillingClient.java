// Stand-in for the Play Billing Library's BillingClient, which needs the Play Store app: it asks
// the PlayStore stand-in and answers each listener on the main thread.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import java.util.List;

public final class BillingClient {
    private final Handler mainThread = new Handler(Looper.getMainLooper());
    private final PurchasesUpdatedListener listener;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    /**
     * Setup always reports OK and onBillingServiceDisconnected is never called, unlike the Play
     * Billing Library, whose connection can fail or drop.
     */
    public void startConnection(BillingClientStateListener stateListener) {
        PlayStore.connect(listener);
        mainThread.post(() -> stateListener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK)));
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener detailsListener) {
        QueryProductDetailsResult result = new QueryProductDetailsResult(PlayStore.productDetails(params.productList));
        mainThread.post(() -> detailsListener.onProductDetailsResponse(new BillingResult(BillingResponseCode.OK), result));
    }

    /**
     * Ignores the activity and shows no purchase screen, unlike the Play Billing Library; it
     * always returns OK, and only the first product reaches the flow.
     */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        PlayStore.purchaseFlow(params.productDetailsParamsList.get(0).productDetails);
        return new BillingResult(BillingResponseCode.OK);
    }

    public void consumeAsync(ConsumeParams params, ConsumeResponseListener consumeListener) {
        BillingResult result = answer(PlayStore.consume(params.purchaseToken));
        mainThread.post(() -> consumeListener.onConsumeResponse(result, params.purchaseToken));
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener ackListener) {
        BillingResult result = answer(PlayStore.acknowledge(params.purchaseToken));
        mainThread.post(() -> ackListener.onAcknowledgePurchaseResponse(result));
    }

    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener purchasesListener) {
        List<Purchase> owned = PlayStore.owned(params.productType);
        mainThread.post(() -> purchasesListener.onQueryPurchasesResponse(new BillingResult(BillingResponseCode.OK), owned));
    }

    private static BillingResult answer(boolean owned) {
        return new BillingResult(owned ? BillingResponseCode.OK : BillingResponseCode.ITEM_NOT_OWNED);
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Ignores params and changes nothing here.
         */
        public Builder enablePendingPurchases(PendingPurchasesParams params) {
            return this;
        }

        public Builder enableAutoServiceReconnection() {
            return this;
        }

        public BillingClient build() {
            return new BillingClient(listener);
        }
    }

    public static final class BillingResponseCode {
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int ITEM_NOT_OWNED = 8;
    }

    public static final class ProductType {
        public static final String INAPP = "inapp";
        public static final String SUBS = "subs";
    }
}
