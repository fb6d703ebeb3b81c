package com.brisafen.albumhelper

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.SystemClock
import android.view.View
import androidx.test.core.app.ApplicationProvider
import billing.BillingFlow
import billing.SubscriptionManager
import com.android.billingclient.api.*
import app.ads2.InterstitialAdManager
import app.core.dialog.PremiumDialog
import app.discount.VipDiscountDialog
import app.discount.VipTimer
import com.bumptech.glide.c_2
import com.brisafen.common.premium.PremiumActivity
import com.brisafen.home.ui.activity.HomeActivity
import java.util.Calendar
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** The paywall through Play billing: a failed store query, and purchases that a paid store completes. */
@RunWith(RobolectricTestRunner::class)
class PremiumStateTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val prefs get() = context.getSharedPreferences("base_sp", 0)

    @Before
    fun freshProcess() {
        // what earlier tests in this process left: product queries of their premium dialogs, the tip's once-a-run mark
        BillingFlow.pendingTasks.clear()
        PremiumDialog.sTrackedVisible = false
    }

    @After
    fun dropBilling() {
        BillingFlow.billingClient = null
        BillingFlow.isReady = false
        BillingFlow.purchases = null
        SubscriptionManager.setProductPurchased("yearly_sub", false)
        SubscriptionManager.setProductPurchased("one_time_purchase", false)
        SubscriptionManager.freeTrial7Day = false
        VipTimer.timer?.cancel()
        VipTimer.running = false
        VipTimer.oneTimeConfig = null
    }

    private fun openPaywall(store: PlayStore): PremiumActivity {
        Host.storage(true)
        BillingFlow.billingClient = store
        BillingFlow.disconnectClient()
        val premium = Robolectric.buildActivity(PremiumActivity::class.java, Intent(context, PremiumActivity::class.java)).setup().visible().get()
        Host.idle(500)
        return premium
    }

    @Test
    fun failedStoreQueryLeavesThePaywallUnpaid() {
        val premium = openPaywall(PlayStore(null))
        val screen = premium.binding!!
        // the retry footer and the plans, with no price in them
        assertEquals(View.VISIBLE, screen.footerLayout.visibility)
        assertEquals(View.VISIBLE, screen.bodyLayout.visibility)
        assertFalse(screen.titleText.text.contains("$"))
        assertFalse(premium.isFinishing)
        assertFalse(SubscriptionManager.hasPremium)
    }

    @Test
    fun yearlyTrialBoughtMakesThePremiumGatesOpen() {
        val premium = openPaywall(PlayStore(PlayStore.catalogue))
        // the weekly trial offer shows the header plan in place of the plain yearly one
        assertEquals(View.VISIBLE, premium.binding!!.headerLayout.visibility)
        premium.binding!!.headerLayout.performClick()
        Host.idle(500)
        assertTrue(prefs.getBoolean("is_year_vip", false))
        assertTrue(prefs.getBoolean("is_7_day_free", false))
        assertPremiumGatesOpen(premium)
    }

    @Test
    fun oneTimePurchaseMakesThePremiumGatesOpen() {
        val premium = openPaywall(PlayStore(PlayStore.catalogue))
        premium.binding!!.secondItemLayout.performClick()
        Host.idle(500)
        assertTrue(prefs.getBoolean("is_onetime_vip", false))
        assertFalse(prefs.getBoolean("is_year_vip", false))
        assertPremiumGatesOpen(premium)
    }

    @Test
    fun premiumTipShowsOnHomeResumeWithinItsCounts() {
        Host.storage(true)
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup()
        Host.idle()
        // home comes back from an interstitial that has just closed
        fun tipOnReturn(): Boolean {
            home.pause()
            InterstitialAdManager.lastShowTime = SystemClock.elapsedRealtime()
            home.resume()
            Host.idle(300)
            val dialog = ShadowDialog.getLatestDialog()
            return (dialog is PremiumDialog && dialog.isShowing).also { if (it) dialog.cancel() }
        }
        val today = Calendar.getInstance().let { "premium_auto_${it.get(Calendar.MONTH)}_${it.get(Calendar.DAY_OF_MONTH)}" }
        assertTrue(tipOnReturn())
        assertEquals(1, prefs.getInt("premium_tip_times", 0))
        // once a run
        assertFalse(tipOnReturn())
        PremiumDialog.sTrackedVisible = false
        assertTrue(tipOnReturn())
        assertEquals(2, prefs.getInt(today, 0))
        // two a day
        PremiumDialog.sTrackedVisible = false
        assertFalse(tipOnReturn())
        // six in all
        prefs.edit().putInt(today, 0).putInt("premium_tip_times", 6).commit()
        assertFalse(tipOnReturn())
        assertEquals(0, prefs.getInt(today, 0))
    }

    @Test
    fun discountOfferCountsDownAndClosesWhenDone() {
        // the remote config's festival offer: a one-minute countdown, begun 40 s ago in an earlier run
        @Suppress("UNCHECKED_CAST")
        (c_2.d!!.getHandler.activatedCache.getBlocking() as MutableMap<String, String>)["one_time_discount_config"] =
            """{"isShowDiscount":true,"countdownTime":1,"startTime":0,"endTime":${Long.MAX_VALUE}}"""
        prefs.edit().putLong("limit_trigger_time_festival_0", System.currentTimeMillis() - 40_000).commit()
        openPaywall(PlayStore(PlayStore.catalogue)).finish()
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        Host.idle(300)
        assertEquals(View.VISIBLE, home.binding.moveLayout.visibility)
        home.binding.moveLayout.performClick()
        Host.idle(300)
        val offer = ShadowDialog.getLatestDialog() as VipDiscountDialog
        assertTrue(offer.isShowing)
        val secondsLeft = { offer.binding.timeText.text.toString().toInt() * 60 + offer.binding.detailText.text.toString().toInt() }
        val first = secondsLeft()
        Host.idle(2000)
        assertTrue(first in 1..20 && secondsLeft() < first)
        var wait = 0
        while (offer.isShowing && wait++ < 50) Host.idle(500)
        assertFalse(offer.isShowing)
        assertEquals(View.GONE, home.binding.moveLayout.visibility)
    }

    private fun assertPremiumGatesOpen(premium: PremiumActivity) {
        assertTrue(SubscriptionManager.hasPremium)
        // the paywall closes, the upsell rows and VIP bar go, a pro action runs without the reward dialog
        assertTrue(premium.isFinishing)
        assertFalse(SubscriptionManager.canUseFeatures())
        var ran = false
        premium.runWithConfirmation({ ran = true }, "Pro", null)
        assertTrue(ran)
        assertEquals(null, premium.offlineDialog)
    }
}

/** What a connected Play store answers beside products and purchases: OK, and nothing to report. */
abstract class ConnectedStore : BillingClient() {
    protected val ok: BillingResult = BillingResult.newBuilder().setResponseCode(BillingResponseCode.OK).build()

    override fun startConnection(listener: BillingClientStateListener) = listener.onBillingSetupFinished(ok)
    override fun isReady() = true
    override fun getConnectionState() = ConnectionState.CONNECTED
    override fun isFeatureSupported(feature: String) = ok
    override fun endConnection() {}
    override fun showAlternativeBillingOnlyInformationDialog(a: Activity, l: AlternativeBillingOnlyInformationDialogListener) = ok
    override fun showExternalOfferInformationDialog(a: Activity, l: ExternalOfferInformationDialogListener) = ok
    override fun showInAppMessages(a: Activity, p: InAppMessageParams, l: InAppMessageResponseListener) = ok
    override fun consumeAsync(p: ConsumeParams, l: ConsumeResponseListener) {}
    override fun createAlternativeBillingOnlyReportingDetailsAsync(l: AlternativeBillingOnlyReportingDetailsListener) {}
    override fun createExternalOfferReportingDetailsAsync(l: ExternalOfferReportingDetailsListener) {}
    override fun getBillingConfigAsync(p: GetBillingConfigParams, l: BillingConfigResponseListener) {}
    override fun isAlternativeBillingOnlyAvailableAsync(l: AlternativeBillingOnlyAvailabilityListener) {}
    override fun isExternalOfferAvailableAsync(l: ExternalOfferAvailabilityListener) {}
    override fun queryPurchaseHistoryAsync(p: QueryPurchaseHistoryParams, l: PurchaseHistoryResponseListener) {}
    override fun queryPurchaseHistoryAsync(t: String, l: PurchaseHistoryResponseListener) {}
    override fun queryPurchasesAsync(t: String, l: PurchasesResponseListener) = l.onQueryPurchasesResponse(ok, emptyList())
    override fun querySkuDetailsAsync(p: SkuDetailsParams, l: SkuDetailsResponseListener) {}
}

/**
 * Play billing as a store answers it: the products of [products] (null: the product query fails, as
 * with no network), and a launched purchase paid at once, handed to the app's purchase listener and
 * owned from then on.
 */
class PlayStore(private val products: List<ProductDetails>?) : ConnectedStore() {
    private val owned = ArrayList<Purchase>()
    private fun result(code: Int) = BillingResult.newBuilder().setResponseCode(code).build()

    override fun queryProductDetailsAsync(params: QueryProductDetailsParams, listener: ProductDetailsResponseListener) =
        if (products == null) listener.onProductDetailsResponse(result(BillingResponseCode.SERVICE_UNAVAILABLE), emptyList())
        else listener.onProductDetailsResponse(ok, products.filter { it.productType == params.zzb() })
    override fun queryPurchasesAsync(params: QueryPurchasesParams, listener: PurchasesResponseListener) =
        listener.onQueryPurchasesResponse(ok, owned.filter { p -> products.orEmpty().any { it.productId in p.products && it.productType == params.zza() } })
    override fun launchBillingFlow(activity: Activity, params: BillingFlowParams): BillingResult {
        val id = (params.zzh()[0] as BillingFlowParams.ProductDetailsParams).zza().productId
        val purchase = Purchase("""{"orderId":"GPA.$id","productId":"$id","purchaseToken":"token-$id","purchaseState":0,"acknowledged":false}""", "signature")
        owned.add(purchase)
        activity.runOnUiThread { BillingFlow.resultCallback.onPurchasesUpdated(ok, mutableListOf(purchase)) }
        return ok
    }
    override fun acknowledgePurchase(p: AcknowledgePurchaseParams, l: AcknowledgePurchaseResponseListener) = l.onAcknowledgePurchaseResponse(ok)

    companion object {
        private fun product(json: String) = ProductDetails::class.java.getDeclaredConstructor(String::class.java).apply { isAccessible = true }.newInstance(json)
        private fun phase(micros: Long, period: String) =
            """{"priceAmountMicros":$micros,"priceCurrencyCode":"USD","formattedPrice":"$${micros / 1e6}","billingPeriod":"$period","recurrenceMode":1}"""
        private fun inapp(id: String, micros: Long) = product("""{"productId":"$id","type":"inapp","name":"$id",
            "oneTimePurchaseOfferDetails":{"priceAmountMicros":$micros,"priceCurrencyCode":"USD","formattedPrice":"$${micros / 1e6}"}}""")

        /** The app's products: monthly, yearly with a weekly free trial offer, lifetime and its discount. */
        val catalogue = listOf(
            product("""{"productId":"monthly_sub","type":"subs","name":"month","subscriptionOfferDetails":[{"basePlanId":"m",
                "offerIdToken":"token-m","offerTags":[],"pricingPhases":[${phase(2990000, "P1M")}]}]}"""),
            product("""{"productId":"yearly_sub","type":"subs","name":"year","subscriptionOfferDetails":[{"basePlanId":"y","offerId":"trial",
                "offerIdToken":"token-trial","offerTags":[],"pricingPhases":[${phase(0, "P1W")},${phase(19990000, "P1Y")}]},
                {"basePlanId":"y","offerIdToken":"token-y","offerTags":[],"pricingPhases":[${phase(19990000, "P1Y")}]}]}"""),
            inapp("one_time_purchase", 4990000), inapp("one_time_purchase_off", 2490000))
    }
}
