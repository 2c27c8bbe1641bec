// Stand-in for the Play Billing Library's BillingClientStateListener, which needs the Play Store app: see PlayStore.
package com.android.billingclient.api;

public interface BillingClientStateListener {
    void onBillingServiceDisconnected();

    void onBillingSetupFinished(BillingResult billingResult);
}
