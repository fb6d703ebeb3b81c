/*
 * Shows a one-time discount offer as a dialog. onCreate fills the price views from
 * BillingFlow.purchases and draws the countdown once from VipTimer.remainingMillis. It then
 * registers three observers: the countdown store and billing task executor are observed forever,
 * and the VIP state is tied to the activity. dismiss logs a hide event and removes all three, so
 * the forever observers stay attached until then. updateCountdown writes the countdown views on
 * the main thread and hands the dialog to C1_2.p once VipTimer.running is false; buyProduct
 * launches a billing flow for each entry of productList whose id matches.
 */
package app.discount

import android.app.Dialog
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.os.Bundle
import android.view.View
import app.core.base.BaseActivity
import logging.LoggerRegistry.logger
import app.instantblur1.R
import app.binding.DetailItemBinding
import app.removebg.handlers.FunctionObserver
import app.scope.MainThreadRunner
import app.text.StringFormatter
import app.ui.action.ActionDispatcher
import billing.BillingFlow
import billing.SubscriptionManager
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails
import com.google.android.gms.internal.measurement.C1_2
import java.util.Currency
import java.util.Locale
import app.core.firebase.AndroidUtils
import app.events.EventLogger
import app.analytics.AnalyticsHolder

class VipDiscountDialog(activity: BaseActivity) : Dialog(activity, R.style.dismissDialogStyle) {

    /**
     * Kept for resources and strings, for the lifecycle that scopes the VIP state observer, and
     * for launching billing flows.
     */
    @JvmField
    val activity = activity
    @JvmField
    val binding: DetailItemBinding = androidx.databinding.DataBindingUtil.inflate(layoutInflater, R.layout.vip_discount_once_dialog, null, false)
    @JvmField
    var productList: List<ProductDetails>? = null
    @JvmField
    val dismissAction = ActionDispatcher(6, this)
    val billingListener = ValueObserver(this, 0)
    val timerListener = ValueObserver(this, 1)
    private val vipStateListener = FunctionObserver(15, app.action.ActionDispatcher(21, this))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        binding.iconImage.setOnClickListener(ClickHandler(this, 0))
        binding.titleText.setOnClickListener(ClickHandler(this, 1))
        // Prices come from whatever BillingFlow.purchases holds at this moment; this call does not
        // wait for billing to load.
        getYearSkuDetail()

        // 使用 LiveData 进行倒计时观察
        VipTimer.triggerTimeStore.observeForever(timerListener)
        // Fills the three countdown fields right away, so they show a value before any change to
        // the store is observed.
        updateCountdown()

        // observeForever is not lifecycle-bound; the matching removeObserver calls are in dismiss.
        BillingFlow.taskExecutor.observeForever(billingListener)
        SubscriptionManager.vipStateLiveData.observe(
            activity, vipStateListener
        )

        if (!SubscriptionManager.canUseFeatures()) {
            C1_2.p(this)
        }

        // A null firebaseAnalytics skips only the Firebase event; EventLogger still records it.
        EventLogger.log("vip_discount_once_show", null, logger)
        val analytics = AnalyticsHolder.firebaseAnalytics
        if (analytics != null) {
            analytics.logEvent("vip_discount_once_show", null)
        }
    }

    /**
     * INVISIBLE rather than GONE keeps the views' space, so the layout does not shift when prices
     * appear; detailText is also the seconds field that updateCountdown writes.
     */
    fun setPriceVisible(visible: Boolean) {
        if (visible) {
            binding.subtitleText.visibility = View.VISIBLE
            binding.detailText.visibility = View.VISIBLE
            binding.titleText.alpha = 1.0f
        } else {
            binding.subtitleText.visibility = View.INVISIBLE
            binding.detailText.visibility = View.INVISIBLE
            binding.titleText.alpha = 0.3f
        }
    }

    override fun onStart() {
        super.onStart()
        // Sizes the window from the two dimension resources each time the dialog starts, and does
        // nothing if there is no window.
        window?.setLayout(
            activity.resources.getDimension(R.dimen.discount_dialog_w).toInt(),
            activity.resources.getDimension(R.dimen.discount_dialog_h).toInt(),
        )
        setCanceledOnTouchOutside(false)
    }

    fun getYearSkuDetail() {
        val it = BillingFlow.purchases

        logger.d { "getYearSkuDetail: productDetailList: $it" }

        // oldYearSku is the one_time_purchase_off product and newYearSku the one_time_purchase
        // product; the price variables below take their values crosswise, with oldYearPriceList
        // read from newYearSku.
        val oldYearSku = it?.firstOrNull { it.productId == "one_time_purchase_off" }
        val newYearSku = it?.firstOrNull { it.productId == "one_time_purchase" }
        // If either product is missing, the price views are hidden; if both exist but either price
        // is missing or zero, visibility is left as it was.
        if (oldYearSku != null && newYearSku != null) {
            val oldYearPriceList = newYearSku.oneTimePurchaseOfferDetails?.priceAmountMicros ?: 0L
            val newYearPriceList = oldYearSku.oneTimePurchaseOfferDetails?.priceAmountMicros ?: 0L

            if (oldYearPriceList != 0L && newYearPriceList != 0L) {
                setPriceVisible(true)
                logger.d { "getYearSkuDetail: oldYearSku.priceAmountMicro: ${oldYearPriceList}" }
                logger.d { "getYearSkuDetail: newYearSku.newPriceAmountMicros: ${newYearPriceList}" }
                // The percentage shown is a fixed 60 and is not computed from the two prices.
                val off = 60
                logger.d { "getYearSkuDetail: off: $off" }
                val sub = "${off}%"
                val text = StringFormatter.concat(sub, activity.getString(R.string.img_in_one_half_off))
                val tv = binding.subtitleText
                val textWidth = tv.paint?.measureText(text) ?: 0f
                // 60 dp in pixels, rounded down after adding 0.5: at density 2.75 this is 165.5,
                // truncated to 165. The gradient runs vertically from y 0 to that height at a
                // fixed x, and CLAMP repeats the end colours beyond it.
                val size = (60 * activity.resources.displayMetrics.density + 0.5f).toInt()
                val start = LinearGradient(
                    textWidth / 2, 0f, textWidth / 2, size * 1f,
                    intArrayOf(Color.parseColor("#fb8902"), Color.parseColor("#ca1d00")),
                    floatArrayOf(0f, 1f),
                    Shader.TileMode.CLAMP
                )
                tv.text = text
                tv.paint.shader = start
                tv.invalidate()

                // dateText gets twice the one_time_purchase price: for example, 4,990,000 micros
                // doubled is 9,980,000, shown as 9.98 with the currency symbol. Both texts use
                // one_time_purchase's currency code, and a null result leaves the view empty.
                binding.dateText.text = formatPrice(oldYearPriceList * 2, newYearSku.oneTimePurchaseOfferDetails?.priceCurrencyCode)
                binding.countText.text = formatPrice(newYearPriceList, newYearSku.oneTimePurchaseOfferDetails?.priceCurrencyCode)
            }
        } else {
            // 价格加载失败时，保持隐藏状态
            setPriceVisible(false)
        }
    }

    override fun dismiss() {
        super.dismiss()
        EventLogger.log("vip_discount_once_hide", null, logger)
        val analytics = AnalyticsHolder.firebaseAnalytics
        if (analytics != null) {
            analytics.logEvent("vip_discount_once_hide", null)
        }
        // The observers are removed after super.dismiss and the hide event; dismiss is the only
        // place these registrations end.
        BillingFlow.taskExecutor.removeObserver(billingListener)
        VipTimer.triggerTimeStore.removeObserver(timerListener)
        SubscriptionManager.vipStateLiveData.removeObserver(vipStateListener)
    }

    /**
     * Returns early when the dialog is already showing, so super.show is not repeated on a visible
     * dialog.
     */
    override fun show() {
        if (isShowing) {
            return
        }
        super.show()
    }

    fun updateCountdown() {
        val remainingTime = VipTimer.remainingMillis
        // For example, 3,725,000 ms gives 1 hour; the 125,000 ms left give 2 minutes and the 5,000
        // ms left give 5 seconds, shown as 01, 02 and 05. Hours are not wrapped at 24.
        val hours = remainingTime / (1000 * 60 * 60)
        val minutes = (remainingTime % (1000 * 60 * 60)) / (1000 * 60)
        val seconds = (remainingTime % (1000 * 60)) / 1000

        logger.lazyLog(HomeFragment(hours, minutes, seconds))

        // VipTimer.running is read inside the posted block when it runs on the main thread, not at
        // the moment updateCountdown was called.
        MainThreadRunner.runOnMain {
            binding.statusText.text = String.format("%02d", hours)
            binding.timeText.text = String.format("%02d", minutes)
            binding.detailText.text = String.format("%02d", seconds)
            // The countdown has ended: the offer closes
            if (!VipTimer.running) C1_2.p(this)
        }
    }

    fun buyProduct(sku: String, once: Boolean) {
        EventLogger.log("vip_discount_once_buy", null, logger)
        val analytics = AnalyticsHolder.firebaseAnalytics
        if (analytics != null) {
            analytics.logEvent("vip_discount_once_buy", null)
        }
        if (activity != null) {
            // A null productList launches nothing; every entry whose id equals sku launches its
            // own flow.
            productList?.forEach { product ->
                if (product.productId == sku) {
                    var offerToken: String? = null

                    // Only subscription products get an offer token: with once, the first offer
                    // that has a non-null offerId, otherwise the first offer. Other product types
                    // and empty offer lists pass null.
                    if (product.productType == BillingClient.ProductType.SUBS) {
                        offerToken = product.subscriptionOfferDetails?.let { offerDetails ->
                            if (once) {
                                offerDetails.firstOrNull { it.offerId != null }
                            } else {
                                offerDetails.firstOrNull()
                            }
                        }?.offerToken
                    }

                    BillingFlow.launchBillingFlow(activity, product, offerToken)
                }
            }
        }
    }

    companion object {
        @JvmStatic
        fun formatPrice(
            price: Long,
            currencyCode: String?
        ): String? {
            if (currencyCode != null) {
                // Integer division by 10,000 comes first and drops the sub-cent part; dividing by
                // 100f then gives the amount, so 4,995,000 becomes 499 and then 4.99. The decimal
                // separator follows the default locale.
                val strPrice = "%.2f".format(price / 10000 / 100f)
                return try {
                    // An unknown currency code makes getInstance throw; the exception is caught
                    // and null is returned.
                    val currency = Currency.getInstance(currencyCode)
                    val symbol = currency.symbol

                    return String.format(
                        Locale.getDefault(),
                        "%s%s",
                        symbol,
                        strPrice
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            } else {
                return null
            }
        }
    }

    // The names ValueObserver and ClickHandler call
    fun loadDiscountPrices() = getYearSkuDetail()
    fun startPurchase(sku: String, once: Boolean) = buyProduct(sku, once)
}
