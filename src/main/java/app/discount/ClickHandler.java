/*
 * Click listener for VipDiscountDialog whose kind chooses the action. Kind 0 logs a close event to
 * EventLogger and, when present, to Firebase Analytics, then passes the dialog to C1_2.p. Any
 * other kind starts a one-time discounted purchase, first fetching product details if none are
 * cached.
 */
package app.discount;

import android.view.View;

import app.core.base.BaseActivity;
import app.core.firebase.AndroidUtils;
import billing.BillingFlow;
import billing.SubscriptionManager;
import com.google.android.gms.internal.measurement.C1_2;
import com.google.firebase.analytics.FirebaseAnalytics;
import logging.LoggerRegistry;
import events.EventLogger;

public final class ClickHandler implements View.OnClickListener {
    public final int kind;
    public final VipDiscountDialog owner;

    public ClickHandler(VipDiscountDialog vipDiscountDialog, int kind) {
        this.kind = kind;
        this.owner = vipDiscountDialog;
    }

    @Override
    public final void onClick(View view) {
        VipDiscountDialog vipDiscountDialog = this.owner;
        switch (this.kind) {
            case 0:
                EventLogger.logEvent("vip_discount_once_close", null, LoggerRegistry.DEFAULT);
                FirebaseAnalytics analytics = AndroidUtils.analytics;
                // AndroidUtils.analytics can be null, and in that case only the EventLogger event
                // is recorded.
                if (analytics != null) {
                    analytics.logEvent("vip_discount_once_close", null);
                }
                C1_2.p(vipDiscountDialog);
                return;
            default:
                vipDiscountDialog.getClass();
                com.android.billingclient.api.BillingClient billingClient = BillingFlow.billingClient;
                // The assignment copies BillingFlow.purchases into the dialog's productList, so
                // the null test and the cache update happen in one step. On null, product details
                // are requested with the dialog's dismissAction and the owning activity shows a
                // loading indicator.
                if ((vipDiscountDialog.productList = BillingFlow.purchases) == null) {
                    BillingFlow.getBillingProductDetails(vipDiscountDialog.dismissAction);
                    int flags = BaseActivity.defaultFlags;
                    vipDiscountDialog.activity.showLoading(null, true);
                } else {
                    // With products already known, the purchase starts at once, passing
                    // SubscriptionManager.freeTrial7Day.
                    vipDiscountDialog.startPurchase("one_time_purchase_off", SubscriptionManager.freeTrial7Day);
                }
                return;
        }
    }
}
