/*
 * Builds and runs the premium purchase screen. It inflates the layout, wires the click targets and
 * fills the price texts from the list of ProductDetails that BillingFlow holds, then starts a
 * purchase for whichever product the user picks. setBillingProductList is the hub: initContent
 * calls it once, and it stores the list and flag even before a binding exists, so a later call
 * still has them. launchBillingFlow only works after that list is set, because it looks the
 * product up there by id. The activity also observes SubscriptionManager.vipStateLiveData for its
 * lifecycle, and it logs a show event each time it starts.
 */
package com.brisafen.common.premium

import bundles.StringFormatter
import androidx.core.os.bundleOf
import logging.LoggerRegistry
import app.dispatch2.ChangeObserver
import app.ui.action.ProductListLogSupplier
import app.ui.action.LogMessageSupplier
import app.ui.action.PremiumClickListener
import app.ui.action.ActionDispatcher
import baseui.BaseActivity
import app.binding.HomeMenuBinding
import com.android.billingclient.api.ProductDetails
import com.google.android.gms.internal.play_billing.B_2
import com.bumptech.glide.d_2
import com.brisafen.common.R
import frame.util.RtlTextUtils
import events.EventLogger
import billing.BillingFlow
import billing.SubscriptionManager
import app.wallpaper.util.WallpaperHelper
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.text.method.ScrollingMovementMethod
import androidx.databinding.DataBindingUtil
import app.core.firebase.AndroidUtils

/**
 * Holds the binding, the current product list and the fallback flag as mutable state shared by the
 * layout code and the purchase launcher.
 */
class PremiumActivity : BaseActivity() {
    var binding: HomeMenuBinding? = null
    var billingProductList: List<ProductDetails>? = null
    var showFallback = false
    val billingListener =
        ChangeObserver(2, this)
    @JvmField
    val analyticsParams = bundleOf("type" to "activity")
    /**
     * Passed to BillingFlow.getBillingProductDetails when the product list comes back empty and
     * the fallback view is not shown.
     */
    @JvmField
    val queryCallback =
        ActionDispatcher(0, this)

    /**
     * Passing 0 for both animations turns off the close transition.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(0, 0)
    }

    /**
     * The list and flag are saved before the binding check, so a call made before initContent only
     * records state and changes no views.
     */
    fun setBillingProductList(list: List<ProductDetails>?, flag: Boolean) {
        billingProductList = list
        showFallback = flag
        val binding = binding ?: return
        LoggerRegistry.instance.logDebug(ProductListLogSupplier(list, flag, 0))
        billingProductList = list
        if (list.isNullOrEmpty()) {
            // Debug-level message, built once and passed to every registered delegate
            if (LoggerRegistry.instance.isEnabled()) {
                var message: String? = null
                for (delegate in LoggerRegistry.delegates) {
                    if (message == null && delegate.isEnabled()) {
                        message = "BillingTT:: setBillingProductList: productDetailList is null"
                    }
                    delegate.log(3, message, null)
                }
            }
            // Visibility values are View constants: 0 is VISIBLE, 4 is INVISIBLE (still takes
            // space) and 8 is GONE.
            binding.footerLayout.visibility = 0
            // With the flag set, the body stays visible without products. Otherwise the body is
            // hidden and product details are requested again, so an empty list can start a new
            // query each time.
            if (flag) {
                binding.bodyLayout.visibility = 0
            } else {
                binding.bodyLayout.visibility = 8
                BillingFlow.getBillingProductDetails(queryCallback)
            }
        } else {
            if (LoggerRegistry.instance.isEnabled()) {
                var message: String? = null
                for (delegate in LoggerRegistry.delegates) {
                    if (message == null && delegate.isEnabled()) {
                        message = "BillingTT:: setBillingProductList: productDetailList is not null"
                    }
                    delegate.log(3, message, null)
                }
            }
            // With products present, the footer is hidden and every price text comes from the list
            // through BillingFlow.getFormattedPrice, keyed by product id.
            binding.footerLayout.visibility = 8
            val billingClient = BillingFlow.billingClient
            val monthlyPrice =
                BillingFlow.getFormattedPrice("monthly_sub", list)
            binding.titleText.text = formatString(R.string.premium_monthly_title, monthlyPrice)
            // When a weekly trial exists, the header with the trial text in countText is shown and
            // the third item is hidden but keeps its space. Without one, the third item with
            // priceText is shown and the header is removed.
            if (WallpaperHelper.hasWeeklyTrial(list)) {
                binding.thirdItemLayout.visibility = 4
                binding.headerLayout.visibility = 0
                binding.countText.text =
                    formatString(
                        R.string.premium_trial_info,
                        BillingFlow.getFormattedPrice("yearly_sub", list)
                    )
            } else {
                binding.thirdItemLayout.visibility = 0
                binding.headerLayout.visibility = 8
                binding.priceText.text = formatString(
                    R.string.premium_trial_info_default,
                    BillingFlow.getFormattedPrice("yearly_sub", list)
                )
            }
            // Takes the first product with id "one_time_purchase". If none is found, dateText
            // keeps its previous value.
            var oneTimeProduct: ProductDetails? = null
            val iter = list.iterator()
            while (iter.hasNext()) {
                val element = iter.next()
                if (element.productId == "one_time_purchase") {
                    oneTimeProduct = element
                    break
                }
            }
            if (oneTimeProduct != null) {
                val pricingPhases = oneTimeProduct.oneTimePurchaseOfferDetails
                if (pricingPhases != null) {
                    val oneTimePhase = pricingPhases
                    val priceMicros = oneTimePhase.priceAmountMicros
                    var formattedDate: String? = null
                    if (oneTimePhase.priceCurrencyCode != null) {
                        // Shows twice the one-time price, in whole cents. For example, 4,990,000
                        // micros becomes 9,980,000, then 998 after Long division by 10000 (which
                        // drops anything below a cent), then 9.98 after dividing by 100.0f.
                        val target = ((priceMicros * 2) / 10000) / 100.0f
                        val formattedPrice = java.lang.String.format("%.2f", *arrayOf<Float>(target))
                        // Currency.getInstance throws for an unknown currency code. The exception
                        // is caught, so formattedDate stays null and dateText is cleared.
                        try {
                            val currency =
                                java.util.Currency.getInstance(oneTimePhase.priceCurrencyCode).symbol
                            formattedDate = java.lang.String.format(
                                java.util.Locale.getDefault(),
                                "%s%s",
                                currency,
                                formattedPrice
                            )
                        } catch (exception: Exception) {
                            exception.printStackTrace()
                        }
                    }
                    binding.dateText.text = formattedDate
                }
            }
            binding.subtitleText.text = formatString(
                R.string.premium_lifetime_title,
                BillingFlow.getFormattedPrice(
                    "one_time_purchase",
                    list
                )
            )
            // The status line is the literal "50%" joined to the offer-ends string.
            binding.statusText.text = StringFormatter.concat("50%", getString(R.string.text_offer_ends))
        }
        if (LoggerRegistry.instance.isEnabled()) {
            var message: String? = null
            for (delegate in LoggerRegistry.delegates) {
                if (message == null && delegate.isEnabled()) {
                    message = "BillingTT:: setBillingProductList: end ======> "
                }
                delegate.log(3, message, null)
            }
        }
    }

    /**
     * Does nothing until a product list has been set. Every entry whose id matches starts its own
     * billing flow.
     */
    fun launchBillingFlow(productId: String, openGoogle: Boolean) {
        val billingFlow = this.billingProductList ?: return
        for (element in billingFlow) {
            if (element.productId == productId) {
                var token: String? = null
                // Only subscriptions get an offer token. Other product types launch with a null
                // token.
                if (element.productType == "subs") {
                    val subscriptions = element.subscriptionOfferDetails
                    if (subscriptions != null) {
                        val item = subscriptions.iterator()
                        while (item.hasNext()) {
                            val phase = item.next()
                            // Without openGoogle, the first offer is taken; with it, the first
                            // offer with an offerId. If none qualifies, the token stays null.
                            if (!openGoogle || phase.offerId != null) {
                                token = phase.offerToken
                                break
                            }
                        }
                    }
                }
                val billingClient = BillingFlow.billingClient
                BillingFlow.launchBillingFlow(this, element, token)
            }
        }
    }

    /**
     * Formats the resource pattern with a single argument. A null str prints as "null" wherever
     * the pattern uses %s.
     */
    fun formatString(i: Int, str: String?): String {
        val string = resources.getString(i)
        val localizedString = java.lang.String.format(string, *arrayOf<Any?>(str))
        LoggerRegistry.instance.logDebug(LogMessageSupplier(0, string, str, localizedString))
        return localizedString
    }

    override fun onStart() {
        super.onStart()
        // The same show event goes to EventLogger and, when AndroidUtils.analytics is not null, to
        // Firebase Analytics, on every onStart, including returns from the background.
        EventLogger.logEvent(
            "premium_vip_show",
            null,
            LoggerRegistry.instance
        )
        val firebaseAnalytics = AndroidUtils.analytics
        if (firebaseAnalytics != null) {
            firebaseAnalytics.logEvent("premium_vip_show", null)
        }
    }

    override fun initContent(savedInstanceState: Bundle?) {
        super.initContent(savedInstanceState)
        // All the binding uses below are null-safe. The binding only exists after this call, and
        // setBillingProductList depends on it to change any views.
        binding = DataBindingUtil.setContentView(
            this,
            R.layout.layout_premium_dialog
        )
        val barColor = B_2.k(
            this,
            R.attr.button_yes
        )
        applyBarColors(barColor, barColor)
        binding?.menuLayout?.let { content ->
            d_2.F(
                content,
                this
            )
        }
        binding?.footerText?.movementMethod = ScrollingMovementMethod.getInstance()
        binding?.footerText?.movementMethod = LinkMovementMethod.getInstance()
        // The simple break strategy and the RTL handling for the footer are applied only on API 29
        // and above.
        if (android.os.Build.VERSION.SDK_INT >= 29) {
            binding?.footerText?.breakStrategy = android.text.Layout.BREAK_STRATEGY_SIMPLE
            binding?.footerText?.let { textView ->
                RtlTextUtils.applyRtl(
                    textView
                )
            }
        }
        // Each click target gets a PremiumClickListener with a distinct index from 0 to 5, which
        // tells the taps apart, and passes 100L to B_2.E.
        binding?.iconImage?.let { imageView ->
            B_2.E(
                imageView,
                100L, PremiumClickListener(this, 0)
            )
        }
        binding?.actionText?.let { textView ->
            B_2.E(
                textView,
                100L, PremiumClickListener(this, 1)
            )
        }
        binding?.firstItemLayout?.let { linearLayout ->
            B_2.E(
                linearLayout,
                100L, PremiumClickListener(this, 2)
            )
        }
        binding?.thirdItemLayout?.let { linearLayout ->
            B_2.E(
                linearLayout,
                100L, PremiumClickListener(this, 3)
            )
        }
        binding?.headerLayout?.let { relativeLayout ->
            B_2.E(
                relativeLayout,
                100L, PremiumClickListener(this, 4)
            )
        }
        binding?.secondItemLayout?.let { linearLayout ->
            B_2.E(
                linearLayout,
                100L, PremiumClickListener(this, 5)
            )
        }
        // Fills the views from BillingFlow.purchases and the stored fallback flag, then starts
        // observing subscription state. The observer is bound to this activity's lifecycle.
        val purchaseList = BillingFlow.purchases
        setBillingProductList(purchaseList, showFallback)
        SubscriptionManager.vipStateLiveData.observe(this, billingListener)
    }

    companion object {
        const val MODE_NONE: Int = 0
    }
}
