/*
 * Handles clicks on the premium dialog's buttons, with one handler instance per button chosen by
 * an integer type. Each branch first records an analytics event through EventLogger and, when
 * AndroidUtils.analytics is set, through Firebase under the same name, passing the dialog's
 * eventParams bundle. It then acts on the dialog: it closes it, requests billing product details
 * again after a retry, or starts a purchase of the monthly, yearly or one-time product. The
 * dialog's state, purchase method and purchase callback are shared by all handler instances built
 * for the same dialog.
 */
package app.core.dialog;

import android.os.Bundle;
import android.view.View;

import com.android.billingclient.api.BillingClient;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.core.firebase.AndroidUtils;
import app.core.logging.DelegateHolder;
import billing.BillingFlow;
import events.EventLogger;
import logs.LoggerRegistry;

public final class PremiumClickHandler implements View.OnClickListener {
    /**
     * Selects the button: 0 close, 1 retry, 2 monthly, 3 yearly, 4 yearly with the true flag, and
     * any other value the one-time purchase.
     */
    public final int type;
    public final PremiumDialog dialog;

    public PremiumClickHandler(PremiumDialog dialog, int type) {
        this.type = type;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                {
                    PremiumDialog premiumDialog = dialog;
                    Bundle params = premiumDialog.eventParams;
                    EventLogger.logEvent("premium_vip_click_close", params, LoggerRegistry.INSTANCE);
                    FirebaseAnalytics analytics = AndroidUtils.analytics;
                    // While AndroidUtils.analytics is null only the Firebase call is skipped; the
                    // EventLogger call above has already run.
                    if (analytics != null) {
                        analytics.logEvent("premium_vip_click_close", params);
                    }
                    premiumDialog.dismiss();
                    return;
                }
            case 1:
                {
                    // Debug output is produced only when DelegateHolder reports loggers. Each
                    // delegate in LoggerRegistry.delegates then receives the same message at level
                    // 3.
                    if (DelegateHolder.hasLoggers()) {
                        DelegateHolder[] delegates = LoggerRegistry.delegates;
                        // The message is built lazily, once, for the first delegate that needs it
                        String message = null;
                        for (DelegateHolder delegate : delegates) {
                            if (message == null) {
                                if (DelegateHolder.hasLoggers()) {
                                    boolean logEnabled = PremiumDialog.logEnabled;
                                    message = "BillingTT:: onCreate: tvRetry setQuickClickListener";
                                }
                            }
                            delegate.log(3, message, null);
                        }
                    }
                    PremiumDialog premiumDialog = dialog;
                    Bundle params = premiumDialog.eventParams;
                    // Unlike the other branches, the retry event goes through trackEvent, with the
                    // bundle as the first argument and no registry.
                    EventLogger.trackEvent(params, "premium_vip_click_retry");
                    FirebaseAnalytics analytics = AndroidUtils.analytics;
                    if (analytics != null) {
                        analytics.logEvent("premium_vip_click_retry", params);
                    }
                    // The dialog state is updated with null and false before the product details
                    // are requested again.
                    premiumDialog.updateState(null, false);
                    BillingClient client = BillingFlow.billingClient;
                    // The dialog's own purchase callback is handed to the request, so the new
                    // details go back to this same dialog.
                    BillingFlow.getBillingProductDetails(premiumDialog.getPurchaseCallback());
                    return;
                }
            case 2:
                {
                    PremiumDialog premiumDialog = dialog;
                    Bundle params = premiumDialog.eventParams;
                    EventLogger.logEvent("premium_vip_click_buy_month", params, LoggerRegistry.INSTANCE);
                    FirebaseAnalytics analytics = AndroidUtils.analytics;
                    if (analytics != null) {
                        analytics.logEvent("premium_vip_click_buy_month", params);
                    }
                    // The product id and the flag are passed straight to purchase; the event name
                    // above must match the product bought here.
                    premiumDialog.purchase("monthly_sub", false);
                    return;
                }
            case 3:
                {
                    PremiumDialog premiumDialog = dialog;
                    Bundle params = premiumDialog.eventParams;
                    EventLogger.logEvent("premium_vip_click_buy_year", params, LoggerRegistry.INSTANCE);
                    FirebaseAnalytics analytics = AndroidUtils.analytics;
                    if (analytics != null) {
                        analytics.logEvent("premium_vip_click_buy_year", params);
                    }
                    premiumDialog.purchase("yearly_sub", false);
                    return;
                }
            case 4:
                {
                    PremiumDialog premiumDialog = dialog;
                    Bundle params = premiumDialog.eventParams;
                    EventLogger.logEvent("premium_vip_click_buy_year_free", params, LoggerRegistry.INSTANCE);
                    FirebaseAnalytics analytics = AndroidUtils.analytics;
                    if (analytics != null) {
                        analytics.logEvent("premium_vip_click_buy_year_free", params);
                    }
                    // Same product id as the yearly button; only the true flag and the event name
                    // set this variant apart.
                    premiumDialog.purchase("yearly_sub", true);
                    return;
                }
            // Every type above 4, and any negative type, lands here and buys the one-time product.
            default:
                {
                    PremiumDialog premiumDialog = dialog;
                    Bundle params = premiumDialog.eventParams;
                    EventLogger.logEvent("premium_vip_click_buy_one", params, LoggerRegistry.INSTANCE);
                    FirebaseAnalytics analytics = AndroidUtils.analytics;
                    if (analytics != null) {
                        analytics.logEvent("premium_vip_click_buy_one", params);
                    }
                    premiumDialog.purchase("one_time_purchase", false);
                    return;
                }
        }
    }
}
