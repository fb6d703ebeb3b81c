package com.brisafen.albumhelper

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.test.core.app.ApplicationProvider
import billing.BillingFlow
import billing.SubscriptionManager
import com.android.billingclient.api.*
import com.brisafen.common.premium.PremiumActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The premium screen shows Play's prices; buying the monthly plan when billing answers unpaid gives no premium. */
@RunWith(RobolectricTestRunner::class)
class PremiumTest {
    // BillingFlow is process-wide: later tests get the app's own (absent) client back
    @After
    fun dropBilling() {
        BillingFlow.billingClient = null
        BillingFlow.isReady = false
        BillingFlow.purchases = null
    }

    @Test
    fun buyingWithoutPaymentLeavesTheUserWithoutPremium() {
        Host.storage(true)
        val billing = UnpaidBilling()
        BillingFlow.billingClient = billing
        BillingFlow.disconnectClient()
        val context = ApplicationProvider.getApplicationContext<Context>()
        // opened as ActionClickListener and DrawerLayoutListener open it
        val premium = Robolectric.buildActivity(PremiumActivity::class.java, Intent(context, PremiumActivity::class.java)).setup().visible().get()
        Host.idle(500)
        val screen = premium.binding!!
        assertEquals(View.VISIBLE, screen.bodyLayout.visibility)
        assertTrue(screen.titleText.text.contains("$2.99"))
        screen.firstItemLayout.performClick()
        Host.idle(500)
        assertEquals("monthly_sub", billing.launched)
        assertFalse(SubscriptionManager.hasPremium)
        assertFalse(premium.isFinishing)
    }

    /** Play billing as a device without payment answers it: the products are offered, every purchase is cancelled, nothing is owned. */
    private class UnpaidBilling : ConnectedStore() {
        var launched: String? = null
        private fun product(json: String) = ProductDetails::class.java.getDeclaredConstructor(String::class.java).apply { isAccessible = true }.newInstance(json)
        private fun sub(id: String, micros: Long, price: String) = product("""{"productId":"$id","type":"subs","name":"$id","subscriptionOfferDetails":[{"basePlanId":"base",
            "offerIdToken":"token-$id","offerTags":[],"pricingPhases":[{"priceAmountMicros":$micros,"priceCurrencyCode":"USD","formattedPrice":"$price","billingPeriod":"P1M","recurrenceMode":1}]}]}""")
        private val subs = listOf(sub("monthly_sub", 2990000, "$2.99"), sub("yearly_sub", 19990000, "$19.99"))
        private val inapp = listOf(product("""{"productId":"one_time_purchase","type":"inapp","name":"lifetime",
            "oneTimePurchaseOfferDetails":{"priceAmountMicros":4990000,"priceCurrencyCode":"USD","formattedPrice":"$4.99"}}"""))

        override fun queryProductDetailsAsync(params: QueryProductDetailsParams, listener: ProductDetailsResponseListener) =
            listener.onProductDetailsResponse(ok, if (params.zzb() == ProductType.INAPP) inapp else subs)
        override fun queryPurchasesAsync(params: QueryPurchasesParams, listener: PurchasesResponseListener) = listener.onQueryPurchasesResponse(ok, emptyList())
        override fun launchBillingFlow(activity: Activity, params: BillingFlowParams): BillingResult {
            launched = (params.zzh()[0] as BillingFlowParams.ProductDetailsParams).zza().productId
            val cancelled = BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.USER_CANCELED).build()
            activity.runOnUiThread { BillingFlow.resultCallback.onPurchasesUpdated(cancelled, null) }
            return ok
        }
        override fun acknowledgePurchase(p: AcknowledgePurchaseParams, l: AcknowledgePurchaseResponseListener) {}
    }
}
