// Stand-in for the Play Billing Library's ConsumeResponseListener, which needs the Play Store app: see PlayStore.
package com.android.billingclient.api;

public interface ConsumeResponseListener {
    void onConsumeResponse(BillingResult billingResult, String purchaseToken);
}
