package billing

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener

/**
 * The billing client's purchase-update listener; the handling lives in BillingCallbacks.
 */
class PurchaseListener(val kind: Int) : PurchasesUpdatedListener {
    override fun onPurchasesUpdated(billingResult: BillingResult, list: MutableList<Purchase>?) =
        BillingCallbacks.onPurchasesUpdated(billingResult, list)
}
