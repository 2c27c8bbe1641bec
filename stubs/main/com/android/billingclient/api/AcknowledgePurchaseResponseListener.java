// Stand-in for the Play Billing Library's AcknowledgePurchaseResponseListener, which needs the Play Store app: see PlayStore.
package com.android.billingclient.api;

public interface AcknowledgePurchaseResponseListener {
    void onAcknowledgePurchaseResponse(BillingResult billingResult);
}
