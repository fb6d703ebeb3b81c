/*
 * Bar whose content follows the subscription state: bind stores the billing listener, observes
 * vipStateLiveData and refreshes at once, and a tap on the bar opens SubscriptionTab in the given
 * activity.
 */
package com.brisafen.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import base.BaseActivity
import billing.SubscriptionManager
import app.binding.LinearTextBinding
import com.android.billingclient.api.ProductDetails
import com.google.android.gms.internal.play_billing.B_2

class VipBarView(context: Context, attr: AttributeSet?) : FrameLayout(context, attr, 0) {

    val dataBinding = LinearTextBinding.inflate(LayoutInflater.from(context), this, true)

    private val defaultIndex = 0

    var productDetailList: List<ProductDetails>? = null

    var startBillingListener: ((SubscriptionTab) -> Unit)? = null

    fun bind(activity: BaseActivity, listener: ((SubscriptionTab) -> Unit)?) {
        startBillingListener = listener

        // Observing with the activity ties the callbacks to its lifecycle, and each state change
        // re-runs updateVisibility.
        SubscriptionManager.vipStateLiveData
            .observe(activity) {
                updateVisibility()
            }

        // Applies the current state right away rather than waiting for a callback.
        updateVisibility()

        B_2.E(this, 100L) {
            activity.startFragment<SubscriptionTab>()
        }
    }

    fun updateVisibility() {
        // When features are usable, exactly one of trialLayout and linearLayout is shown, chosen
        // by freeTrial7Day; otherwise the whole bar is hidden, and this method never sets it back
        // to visible.
        if (SubscriptionManager.canUseFeatures()) {
            if (SubscriptionManager.freeTrial7Day) {
                dataBinding.trialLayout.setVisibility(VISIBLE)
                dataBinding.linearLayout.setVisibility(GONE)
            } else {
                dataBinding.trialLayout.setVisibility(GONE)
                dataBinding.linearLayout.setVisibility(VISIBLE)
            }
        } else {
            visibility = View.GONE
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
