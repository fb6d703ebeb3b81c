/*
 * Tracks which premium products the user owns, saves each flag through StorageUtil and combines
 * them into hasPremium. Every product change passes through refreshVipState. That method updates
 * hasPremium and vipStateLiveData only when the combined value flips.
 */
package billing

import androidx.lifecycle.MutableLiveData
import app.core.prefs.StorageUtil
import app.logging.LoggerRegistry

object SubscriptionManager {
    var enabled = true

    var monthlyVip = false
    var yearlyVip = false

    var oneTimeVip = false
    var oneTimeOffVip = false

    @JvmField
    var freeTrial7Day = false
    @JvmField
    var hasPremium = false

    @JvmField
    val vipStateLiveData = MutableLiveData<Boolean>()

    /**
     * Unknown product ids are ignored. LiveData.setValue must run on the main thread, so any call
     * that changes the premium state must run there too.
     */
    fun setProductPurchased(productId: String, purchase: Boolean) {
        LoggerRegistry.root.debug {
            "SubscriptionManager setProductPurchased: productId: $productId, purchase: $purchase"
        }
        when (productId) {
            "monthly_sub" -> {
                monthlyVip = purchase
                StorageUtil.putPref(purchase, "is_month_vip")
                refreshVipState()
            }

            "yearly_sub" -> {
                yearlyVip = purchase
                StorageUtil.putPref(purchase, "is_year_vip")
                refreshVipState()
            }

            "one_time_purchase" -> {
                oneTimeVip = purchase
                StorageUtil.putPref(purchase, "is_onetime_vip")
                refreshVipState()
            }

            "one_time_purchase_off" -> {
                oneTimeOffVip = purchase
                StorageUtil.putPref(purchase, "is_onetime_off_vip")
                refreshVipState()
            }
        }
    }

    fun setFreeTrial(isFreeTrial: Boolean) {
        val 필드 = hasPremium
        // Nothing is stored while premium is held or when the flag is unchanged. Because of that
        // check, the value emitted below is always false.
        if (필드 || freeTrial7Day == isFreeTrial) return

        StorageUtil.putPref(isFreeTrial, "is_7_day_free")
        freeTrial7Day = isFreeTrial

        vipStateLiveData.setValue(필드)
    }

    fun refreshVipState() {
        // For example, if only monthlyVip is true, vipState is true. If hasPremium was false, it
        // becomes true and true is emitted once, and a repeated call returns early.
        val vipState = (monthlyVip || yearlyVip) || (oneTimeVip || oneTimeOffVip)

        LoggerRegistry.root.debug { "SubscriptionManager refreshVipState" }
        LoggerRegistry.root.debug { "SubscriptionManager refreshVipState: vipState: $vipState" }
        if (vipState == hasPremium) return

        hasPremium = vipState
        vipStateLiveData.setValue(vipState)
    }

    @JvmStatic
    fun canUseFeatures() = !hasPremium && enabled
}
