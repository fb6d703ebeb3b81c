/*
 * A full-screen dialog that lists subscription and lifetime offers from ProductDetails and starts
 * a purchase when an offer view is tapped. bindProducts caches the list and the loading flag, and
 * it fills the views only once binding exists, so a loading flag passed before onCreate is kept
 * for the call onCreate makes. An empty list while not loading asks BillingFlow for product
 * details through purchaseCallback, which calls bindProducts again with loading false. onCreate
 * starts observing vipStateLiveData and dismiss removes that observer, so the two pair up for each
 * show.
 */
package app.core.dialog

import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.text.Layout
import android.text.method.LinkMovementMethod
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import app.android.wallpaper.backgrounds.livewallpapers3d.R
import app.binding.HomeMenuBinding
import app.core.base.BaseActivity
import app.core.firebase.AndroidUtils
import app.discount.VipTimer
import app.wallpaper.util.WallpaperHelper
import billing.BillingFlow
import billing.SubscriptionManager
import androidx.core.os.bundleOf
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails
import com.google.android.gms.internal.play_billing.B_2
import events.EventLogger
import frame.util.RtlTextUtils
import app.core.logging.DelegateHolder
import logger.LoggerRegistry
import app.text.StringFormatter
import systembar.RetrieverHolder
import systembar.SystemBar
import java.util.Currency
import java.util.Locale

class PremiumDialog(val activity: BaseActivity, fromPage: String) : Dialog(activity, R.style.Theme_WallpaperIndexing) {
    companion object {
        @JvmField
        var sTrackedVisible: Boolean = false

        // Whether the billing logs are on, read by PremiumClickHandler's retry log
        @JvmField
        val logEnabled = DelegateHolder.hasLoggers()
    }

    /**
     * Any value from vipStateLiveData, true or false, closes the dialog.
     */
    val billingListener = Observer<Boolean> { dismiss() }

    var binding: HomeMenuBinding? = null
    var products: List<ProductDetails>? = null
    var loading = false
    /**
     * Records which page opened the dialog under the key "type"; RewardDialog passes "Reward".
     */
    val eventBundle: Bundle = bundleOf("type" to fromPage)

    /**
     * After storing the arguments, returns early when onCreate has not yet bound the views.
     */
    fun bindProducts(productDetailList: List<ProductDetails>?, loading: Boolean) {
        this.products = productDetailList
        this.loading = loading
        val curBind = this.binding ?: return
        LoggerRegistry.logger.logDebug { "BillingTT:: setBillingProductList: productDetailList: $productDetailList, loading: $loading" }
        products = productDetailList
        if (!productDetailList.isNullOrEmpty()) {
            LoggerRegistry.logger.logD { "BillingTT:: setBillingProductList: productDetailList is not null" }
            curBind.footerLayout.visibility = View.GONE
            curBind.titleText.text = formatString(R.string.premium_monthly_title, BillingFlow.getFormattedPrice("monthly_sub", productDetailList))
            // With a weekly trial, the header offer takes the place of the third item. INVISIBLE
            // keeps the third item's space in the layout, while GONE on the header in the other
            // branch frees that space.
            if (WallpaperHelper.hasWeeklyTrial(productDetailList)) {
                curBind.thirdItemLayout.visibility = View.INVISIBLE
                curBind.headerLayout.visibility = View.VISIBLE
                curBind.countText.text = formatString(R.string.premium_trial_info, BillingFlow.getFormattedPrice("yearly_sub", productDetailList))
            } else {
                curBind.thirdItemLayout.visibility = View.VISIBLE
                curBind.headerLayout.visibility = View.GONE
                curBind.priceText.text = formatString(R.string.premium_trial_info_default, BillingFlow.getFormattedPrice("yearly_sub", productDetailList))
            }

            // The lifetime product, when present, also gets a reference price in dateText at twice
            // its amount.
            val oto = productDetailList.find { it.productId == "one_time_purchase" }
            oto?.let {
                val priceInfo = it.oneTimePurchaseOfferDetails
                priceInfo?.let { info ->
                    // Twice the lifetime price, shown next to the 50% offer
                    val mic = info.priceAmountMicros * 2
                    val isoCode = info.priceCurrencyCode
                    val formattedPrice: String? = if (isoCode != null) {
                        // The Long division drops digits below the cent before the float division:
                        // 4,990,000 micros doubled is 9,980,000, divided by 10000 gives 998, and
                        // divided by 100.0f gives 9.98, so the result is "9.98".
                        val price = String.format("%.2f", mic / 10000 / 100.0f)
                        try {
                            // An unknown ISO code makes Currency.getInstance throw, and dateText
                            // is then set to null.
                            val so = Currency.getInstance(isoCode).symbol
                            String.format(Locale.getDefault(), "%s%s", so, price)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            null
                        }
                    } else {
                        null
                    }
                    // Also set to null when the product has no currency code.
                    curBind.dateText.text = formattedPrice
                }
            }
            curBind.subtitleText.text = formatString(R.string.premium_lifetime_title, BillingFlow.getFormattedPrice("one_time_purchase", productDetailList))
            curBind.statusText.text = StringFormatter.concat("50%", activity.getString(R.string.text_offer_ends))
        } else {
            LoggerRegistry.logger.logD { "BillingTT:: setBillingProductList: productDetailList is null" }
            // With no products the footer is shown, and bodyLayout is visible only while loading.
            curBind.footerLayout.visibility = View.VISIBLE
            if (loading) {
                curBind.bodyLayout.visibility = View.VISIBLE
            } else {
                curBind.bodyLayout.visibility = View.GONE
                // Only the case that is not loading fetches, and purchaseCallback feeds the result
                // back here with loading false.
                BillingFlow.getBillingProductDetails(purchaseCallback)
            }
        }
        LoggerRegistry.logger.logD { "BillingTT:: setBillingProductList: end ======> " }
    }

    val purchaseCallback: (Any?, Any?) -> Unit = { _, list ->
        bindProducts(list as List<ProductDetails>?, false)
    }

    /**
     * Does nothing when no products are cached or when none has the given id.
     */
    fun launchPurchase(productId: String?, selectedOffer: Boolean) {
        val productList = products ?: return
        //Get the Product Detail which has been choose by user.
        for (detail in productList) {
            if (detail.productId == productId) {
                //prepare and launch the purchase flow
                var offerToken: String? = null
                // Only subscriptions get an offer token here; for other product types, such as
                // one_time_purchase, it stays null. With selectedOffer true the first offer that
                // has an offerId wins, and with false the first offer in the list wins. So for a
                // base plan followed by a trial offer with an id, true picks the trial's token and
                // false picks the base plan's.
                if (detail.productType == BillingClient.ProductType.SUBS) {
                    val offers = detail.subscriptionOfferDetails
                    if (offers != null) {
                        for (detailOffer in offers) {
                            if (selectedOffer && detailOffer.offerId != null) {
                                offerToken = detailOffer.offerToken
                                break
                            }
                            if (!selectedOffer) {
                                offerToken = detailOffer.offerToken
                                break
                            }
                        }
                    }
                }
                BillingFlow.launchBillingFlow(activity, detail, offerToken)
            }
        }
    }

    /**
     * Formats with the default locale and a single argument; a null content prints as "null" for a
     * %s placeholder.
     */
    fun formatString(id: Int, content: String?): String {
        val format = activity.resources.getString(id)
        val text = String.format(format, content)
        LoggerRegistry.logger.logDebug { "formatString: #1 $format| #2 $content| result $text" }
        return text
    }

    override fun dismiss() {
        super.dismiss()
        // Runs after the window closes. Removing billingListener stops the LiveData from holding a
        // reference to this dialog once it is gone.
        VipTimer.showIfEnabled(activity)
        SubscriptionManager.vipStateLiveData.removeObserver(billingListener)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = LayoutInflater.from(activity).inflate(R.layout.layout_premium_dialog, null)
        binding = DataBindingUtil.bind(view)
        setContentView(view)
        // Looks up or creates the system bar styler kept for this dialog
        val retriever = RetrieverHolder.instance
        if (activity == null) {
            throw NullPointerException("activity is null")
        }
        // identityHashCode makes the tag differ for each dialog instance, so each dialog gets its
        // own fragment and its own SystemBar.
        val tag = retriever.tagPrefix + PremiumDialog::class.java.name + System.identityHashCode(this) + ".tag.notOnly."
        val fragment = retriever.getFragment(activity.supportFragmentManager, tag)
        // A fragment that already holds a delegate is reused, so the SystemBar is created once per
        // tag.
        if (fragment.holder == null) {
            val holder = DelegateHolder()
            if (holder.delegate == null) {
                holder.delegate = SystemBar(activity, this)
            }
            fragment.holder = holder
        }
        val bar = fragment.holder!!.delegate as SystemBar
        // A dark font is requested when the activity is not in the dark theme.
        bar.darkFont(!activity.isDarkTheme)
        bar.applyBar()
        binding?.let {
            it.menuLayout?.let { menu ->
                menu.post {
                    val height = menu.measuredHeight.toFloat()
                    val expandHeight = context.resources.displayMetrics.heightPixels.toFloat()
                    if (height < expandHeight) {
                        menu.setPadding(0, 0, 0, 0)
                    }
                }
            }

            it.footerText?.movementMethod = ScrollingMovementMethod.getInstance()

            // LinkMovementMethod lets links in the footer text respond to taps.
            it.footerText?.movementMethod = LinkMovementMethod.getInstance()
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                it.footerText?.let { tv -> tv.breakStrategy = Layout.BREAK_STRATEGY_SIMPLE }
                it.footerText?.let { tv -> RtlTextUtils.applyRtl(tv) }
            }

            it.iconImage?.let { icon -> B_2.E(icon, 100L) { cancel() } }
            it.actionText?.let { action ->
                B_2.E(action, 100L) {
                    BillingFlow.refreshPurchases()
                }
            }

            it.firstItemLayout?.let { item ->
                B_2.E(item, 100L) {
                    // cancelTrialEventLog is set true for the monthly offer and false for the
                    // yearly offer from the header; the third and second items leave it at its
                    // last value.
                    BillingFlow.cancelTrialEventLog = true
                    launchPurchase("monthly_sub", true)
                }
            }
            it.thirdItemLayout?.let { item ->
                B_2.E(item, 100L) {
                    launchPurchase("yearly_sub", false)
                }
            }
            it.headerLayout?.let { item ->
                B_2.E(item, 100L) {
                    BillingFlow.cancelTrialEventLog = false
                    launchPurchase("yearly_sub", true)
                }
            }
            it.secondItemLayout?.let { item ->
                B_2.E(item, 100L) {
                    launchPurchase("one_time_purchase", false)
                }
            }
        }

        // Uses BillingFlow.purchases for the list but keeps any loading flag cached by an earlier
        // bindProducts call.
        bindProducts(BillingFlow.purchases, this.loading)
        SubscriptionManager.vipStateLiveData.observeForever(billingListener)
    }

    override fun onStart() {
        super.onStart()
        // The show event goes to EventLogger, and also to AndroidUtils.analytics when that is set.
        EventLogger.logEvent("premium_vip_show", null, LoggerRegistry.logger)
        val analytics = AndroidUtils.analytics
        if (analytics != null) {
            analytics.logEvent("premium_vip_show", null)
        }
        window?.let { it.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT) }
        // Touches outside the dialog do not cancel it.
        setCanceledOnTouchOutside(false)
    }

    // The names PremiumClickHandler uses
    @JvmField
    val eventParams: Bundle = eventBundle
    /**
     * updateState and purchase forward to bindProducts and launchPurchase, and eventParams is the
     * same Bundle object as eventBundle.
     */
    fun updateState(productDetailList: List<ProductDetails>?, loading: Boolean) = bindProducts(productDetailList, loading)
    fun purchase(productId: String?, selectedOffer: Boolean) = launchPurchase(productId, selectedOffer)
}
