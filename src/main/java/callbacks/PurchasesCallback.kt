package callbacks

import billing.BillingFlow
import billing.SubscriptionManager
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import com.google.firebase.crashlytics.internal.common.DispatchCallback
import logging.LoggerRegistry

/**
 * Answers BillingFlow.queryPurchases. A bought product that is not yet acknowledged is
 * acknowledged first and stored by the acknowledge answer; products of skuList that were not
 * bought are stored as not purchased.
 */
class PurchasesCallback(
    val productType: String?,
    val skuList: ArrayList<String?>?,
    val extra: Any?,
    val kind: Int
) : PurchasesResponseListener {
    override fun onQueryPurchasesResponse(billingResult: BillingResult, purchases: List<Purchase>) {
        LoggerRegistry.root.debug {
            "BillingTT:: queryPurchases: $productType: responseCode: ${billingResult.responseCode}, purchases: $purchases"
        }
        if (billingResult.responseCode != 0) return
        val owned = HashSet<String>()
        for (purchase in purchases) {
            if (purchase.purchaseState != Purchase.PurchaseState.PURCHASED) continue
            val productId = purchase.products.firstOrNull() ?: continue
            owned.add(productId)
            if (purchase.isAcknowledged) {
                SubscriptionManager.setProductPurchased(productId, true)
            } else {
                BillingFlow.billingClient?.acknowledgePurchase(
                    AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build(),
                    DispatchCallback(0, productId)
                )
            }
        }
        skuList?.forEach { if (it != null && it !in owned) SubscriptionManager.setProductPurchased(it, false) }
    }
}
