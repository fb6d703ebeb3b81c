/*
 * Handles clicks on the premium screen's buttons, with kind choosing the action. Kind 0 logs a
 * close event and finishes the activity. Kind 1 logs a retry, clears the activity's product list
 * and queries product details again. Kinds 2, 3, 4 and any other value log a purchase event and
 * start the billing flow for a product id. Every event uses the activity's shared analyticsParams
 * bundle and is sent both through EventLogger and, when AndroidUtils holds one, to the
 * FirebaseAnalytics instance.
 */
package app.ui.action;

import billing.BillingFlow;
import events.EventLogger;
import app.core.firebase.AndroidUtils;
import app.core.logging.DelegateHolder;

import android.os.Bundle;
import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.brisafen.common.premium.PremiumActivity;
import registry.LoggerRegistry;

public final class PremiumClickListener implements View.OnClickListener {

    public final int kind;
    public final PremiumActivity activity;

    public PremiumClickListener(PremiumActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {

        // Kind 0 returns early, so the switch below only ever sees other kinds.
        if(kind == 0){
            PremiumActivity premiumActivity = activity;
            Bundle arg = premiumActivity.analyticsParams;
            EventLogger.logEvent("premium_vip_click_close", arg, LoggerRegistry.INSTANCE);
            FirebaseAnalytics analytics = AndroidUtils.analytics;
            // Firebase is skipped when no analytics instance is held; the EventLogger call above
            // has already recorded the event.
            if (analytics != null) {
                analytics.logEvent("premium_vip_click_close", arg);
            }
            premiumActivity.finish();
            return;
        }

        PremiumActivity model = activity;

        switch (kind){
            case 1:

                // Each registered logger receives the debug message at level 3, with null as the
                // third argument.
                if (DelegateHolder.hasLoggers()) {
                    DelegateHolder[] loggers = LoggerRegistry.loggers;
                    // the message is built once, by the first logger that accepts it
                    String message = null;
                    for (DelegateHolder logger : loggers) {
                        if (message == null) {
                            if (DelegateHolder.hasLoggers()) {
                                message = "BillingTT:: onCreate: tvRetry setQuickClickListener";
                            }
                        }
                        logger.logMessage(3, message, null);
                    }
                }

                Bundle arg2 = model.analyticsParams;
                // Retry uses recordEvent with the bundle first and no registry argument, unlike
                // the logEvent calls in the other branches.
                EventLogger.recordEvent(arg2, "premium_vip_click_retry");

                FirebaseAnalytics analytics2;
                if ((analytics2 = AndroidUtils.analytics) != null) {
                    analytics2.logEvent("premium_vip_click_retry", arg2);
                }

                // The product list is reset with failed set to false before the new query. Results
                // of that query come back through the activity's queryCallback.
                model.setBillingProductList(null, false);
                BillingFlow.getBillingProductDetails(model.queryCallback);
                break;
            case 2:
                Bundle arg3 = model.analyticsParams;
                EventLogger.logEvent("premium_vip_click_buy_month", arg3, LoggerRegistry.INSTANCE);
                FirebaseAnalytics analytics3;
                if ((analytics3 = AndroidUtils.analytics) != null) {
                    analytics3.logEvent("premium_vip_click_buy_month", arg3);
                }

                // Month, year and year-free purchases pass a product id plus a flag to
                // launchBillingFlow.
                model.launchBillingFlow("monthly_sub", false);
                break;
            case 3:
                Bundle arg4 = model.analyticsParams;
                EventLogger.logEvent("premium_vip_click_buy_year", arg4, LoggerRegistry.INSTANCE);

                FirebaseAnalytics analytics4;
                if ((analytics4 = AndroidUtils.analytics) != null) {
                    analytics4.logEvent("premium_vip_click_buy_year", arg4);
                }

                model.launchBillingFlow("yearly_sub", false);
                break;
            case 4:
                Bundle arg5 = model.analyticsParams;
                EventLogger.logEvent("premium_vip_click_buy_year_free", arg5, LoggerRegistry.INSTANCE);

                FirebaseAnalytics analytics5;
                if ((analytics5 = AndroidUtils.analytics) != null) {
                    analytics5.logEvent("premium_vip_click_buy_year_free", arg5);
                }

                // Year-free uses the same "yearly_sub" id as case 3; only the true flag differs.
                model.launchBillingFlow("yearly_sub", true);
                break;
            // Kind 5 or any other unlisted value buys "one_time_purchase".
            default:
                Bundle arg6 = model.analyticsParams;
                EventLogger.logEvent("premium_vip_click_buy_one", arg6, LoggerRegistry.INSTANCE);

                FirebaseAnalytics analytics6;
                if ((analytics6 = AndroidUtils.analytics) != null) {
                    analytics6.logEvent("premium_vip_click_buy_one", arg6);
                }

                model.launchBillingFlow("one_time_purchase", false);
        }

    }
}
