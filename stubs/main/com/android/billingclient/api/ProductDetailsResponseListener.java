// Stand-in for the Play Billing Library's ProductDetailsResponseListener, which needs the Play Store app: see PlayStore.
package com.android.billingclient.api;

public interface ProductDetailsResponseListener {
    void onProductDetailsResponse(BillingResult billingResult, QueryProductDetailsResult result);
}
