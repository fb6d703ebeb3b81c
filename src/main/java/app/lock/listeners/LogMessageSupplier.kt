/*
 * Supplies a value lazily, with the integer kind picking what invoke does. Most kinds build a
 * debug string from the key and the current state of the ad managers, a file on disk or a stored
 * boolean. Kind 1 instead inflates a layout, puts the key into its TextView and shows it as a
 * toast on the main thread, returning Unit. Nothing is read or built at construction, only when
 * invoke runs.
 */
package app.lock.listeners

import app.ads2.InterstitialAdManager
import app.ads2.AppOpenAdManager
import app.ads2.AdHandler
import app.ads2.NativeAdManager
import app.ads2.RewardAdHandler
import ads.AdTypeResolver
import ads.InterstitialManager
import android.os.SystemClock
import android.view.LayoutInflater
import android.widget.TextView
import com.google.android.gms.internal.ads.GH
import com.brisafen.common.BaseApplication
import com.brisafen.lock.LockActivity
import app.scope.MainThreadRunner.runOnMain as runOnMainThread
import toast.ToastUtils
import java.io.File

class LogMessageSupplier(private val key: String, private val kind: Int) : () -> Any? {

    override fun invoke(): Any? {
        return when (kind) {
            // Time since LockActivity.createTime on the monotonic clock; for example, a createTime
            // of 1000 and an elapsedRealtime of 1450 print 450ms.
            0 -> "printTime: key: $key, time: ${SystemClock.elapsedRealtime() - LockActivity.createTime}ms"
            1 -> {
                val inflate = LayoutInflater.from(BaseApplication.instance).inflate(2131558786, null)
                inflate.findViewById<TextView>(2131363307).text = key
                // Any failure in getting the toast manager or posting the show is swallowed, so
                // the supplier still returns Unit.
                runCatching {
                    val toastManager = ToastUtils.toastManager.value
                    runOnMainThread { toastManager.show(inflate) }
                }
                Unit
            }
            2 -> "Admob:: loadAd: isInit: ${InterstitialManager.enabled}, adId: $key"
            // The whole ad type map is rebuilt on every call just to look up one key; a key that
            // is missing prints as null.
            3 -> "Admob:: showOpenAd: adType: ${AdTypeResolver.buildAdTypeMap()[key]}, adId: $key"
            4 -> "Admob:: showReward: adType: ${AdTypeResolver.buildAdTypeMap()[key]}, adId: $key"
            5 -> "Admob_Interstitial:: load: isLoading: ${InterstitialAdManager.loadedFlags[key]}, adId: $key"
            6 -> {
                // Unlike the other ad kinds, the loading flag here is compared with true, so a
                // missing entry prints false instead of null.
                val handler = NativeAdManager
                "Admob_Native:: canLoad: ${AdHandler.isAdEnabled(key)}, load: isLoading: ${handler.loadedFlags[key] == true}, adId: $key"
            }
            7 -> "Admob_Native:: load: adId: $key, hasListener: ${NativeAdManager.pendingRequests[key] != null}"
            8 -> "Admob_Open:: load: isLoading: ${AppOpenAdManager.loadedFlags[key]}, adId: $key"
            9 -> {
                val handler = RewardAdHandler
                "Admob_reward:: load: this: $handler, isLoading: ${handler.loadedFlags[key]}, adId: $key"
            }
            10 -> "saveReplace: isExist: ${File(key).exists()}, path: $key"
            11 -> GH.h("saveReplace: postDelayed isExist: ", File(key).exists())
            else -> "getBoolean: key: $key, value: ${com.bumptech.glide.c_2.d?.getBoolean(key).toString()}"
        }
    }
}
