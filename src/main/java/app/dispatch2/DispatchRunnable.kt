/*
 * Carries out one of thirteen deferred actions chosen by kind. The actions cover inset-based
 * padding for preview and gallery bars, left and width animation of views, handing product lists
 * to billing screens, passing ad callbacks through, and notification-delegate setup. Three
 * constructors accept the same four values in different orders, and all forward to the primary
 * one. target is the object acted on, arg is the extra input, and flag chooses between two
 * variants, such as animated versus immediate, or zero versus inset padding. The casts of target
 * and arg must match the kind.
 */
package app.dispatch2

import android.animation.ValueAnimator
import android.app.NotificationManager
import android.content.Context
import android.os.Binder
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.core.dialog.PremiumDialog
import app.discount.VipDiscountDialog
import app.removebg.handlers.AnimatorUpdateDispatcher
import app.secret.WidthAnimationListener
import app.splash.AnimatedView
import billing.SubscriptionManager
import com.applovin.impl.c0_2
import com.applovin.impl.l2
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdRequestListener
import com.applovin.mediation.MaxAdRevenueListener
import com.google.android.gms.internal.measurement.a2_2
import com.google.android.gms.tasks.TaskCompletionSource
import com.brisafen.common.premium.PremiumActivity
import com.brisafen.gallery.GalleryActivity
import com.brisafen.home.ui.recommend.preview.PreviewActivity
import ads.preview.MediaPreviewController
import app.core.logging.DelegateHolder
import logging.LoggerRegistry
import notification.NotificationDelegateHelper
import fragments.ScreenInsets
import toast.ToastUtils
import log.LogTree

// Runnable whose work is chosen by kind; target, arg and flag carry its inputs.
class DispatchRunnable(val target: Any?, val arg: Any?, val flag: Boolean, val kind: Int) : Runnable {

    /**
     * Takes the same values as the primary constructor, with flag second.
     */
    constructor(target: Any?, flag: Boolean, arg: Any?, kind: Int) : this(target, arg, flag, kind)

    /**
     * Takes the same values, with flag first.
     */
    constructor(flag: Boolean, target: Any?, arg: Any?, kind: Int) : this(target, arg, flag, kind)

    override fun run() {
        when (this.kind) {
            0 -> {
                // The top padding becomes 0 when flag is set, and otherwise the top inset that
                // ScreenInsets computes for the preview activity in arg; the other three paddings
                // are kept.
                val container = this.target as LinearLayout?
                val paddingLeft = container!!.paddingLeft
                val paddingTop = if (this.flag) 0 else ScreenInsets(this.arg as PreviewActivity).top
                container.setPadding(paddingLeft, paddingTop, container.paddingRight, container.paddingBottom)
            }

            1 -> {
                // This is the bottom counterpart of kind 0: only the bottom padding changes, to 0
                // or to the activity's bottom inset.
                val layout = this.target as ConstraintLayout?
                val paddingLeft2 = layout!!.paddingLeft
                val paddingTop2 = layout.paddingTop
                val paddingRight2 = layout.paddingRight
                val paddingBottom = if (this.flag) 0 else ScreenInsets(this.arg as PreviewActivity).bottom
                layout.setPadding(paddingLeft2, paddingTop2, paddingRight2, paddingBottom)
            }

            2 -> {
                // The flag is inverted here, so a true flag passes false to setBillingProductList.
                val activity3 = this.target as PremiumActivity?
                activity3!!.setBillingProductList(this.arg as List<Nothing>?, !this.flag)
            }

            3 -> {
                // Kinds 3 and 4 repeat kinds 0 and 1 for the gallery activity.
                val topLayout = this.target as LinearLayout?
                val paddingLeft3 = topLayout!!.paddingLeft
                val paddingTop3 = if (this.flag) 0 else ScreenInsets(this.arg as GalleryActivity).top
                topLayout.setPadding(paddingLeft3, paddingTop3, topLayout.paddingRight, topLayout.paddingBottom)
            }

            4 -> {
                val constraintLayout1 = this.target as ConstraintLayout?
                val paddingLeft4 = constraintLayout1!!.paddingLeft
                val paddingTop4 = constraintLayout1.paddingTop
                val paddingRight = constraintLayout1.paddingRight
                val paddingBottom2 = if (this.flag) 0 else ScreenInsets(this.arg as GalleryActivity).bottom
                constraintLayout1.setPadding(paddingLeft4, paddingTop4, paddingRight, paddingBottom2)
            }

            5 -> {
                // Moves the holder's view to line up with the reference view in arg: that view's
                // left becomes the end position and its width the end width.
                val holder = this.target as AnimatedView?
                val context = this.arg as View?
                val finalWidth = context!!.width
                val targetWidth = context.left
                // A running animation is cancelled first, so the old and new animators do not both
                // drive the view.
                if (holder!!.animator != null && (holder.animator as ValueAnimator).isRunning) {
                    (holder.animator as ValueAnimator).cancel()
                }
                if (this.flag) {
                    val container1 = holder.view as View?
                    val paddingValue = container1!!.width
                    val lp2 = container1.left
                    holder.animator =
                        ValueAnimator.ofInt(*intArrayOf(lp2, targetWidth))
                    // The duration is the distance in pixels divided by 5, in milliseconds. A move
                    // from left 40 to left 340 covers 300 pixels and takes 60 ms, and a zero
                    // distance gives a zero duration.
                    var duration = (targetWidth - lp2).toFloat()
                    duration = Math.abs(duration) / 5.0f
                    (holder.animator as ValueAnimator).setDuration(duration.toLong())
                    // The listener receives the start and end left, then the end and start widths,
                    // along with the holder.
                    val listener = WidthAnimationListener(
                        lp2,
                        targetWidth,
                        finalWidth,
                        paddingValue,
                        holder
                    )
                    (holder.animator as ValueAnimator).addUpdateListener(listener)
                    (holder.animator as ValueAnimator).start()
                } else {
                    // Without animation, the width and left margin are set at once; layout params
                    // that are not margin params are left alone.
                    val container2 = holder.view as View?
                    val lp2 = container2!!.layoutParams
                    val marginParams =
                        if (lp2 is ViewGroup.MarginLayoutParams) lp2 else null
                    if (marginParams != null) {
                        marginParams.width = finalWidth
                        marginParams.leftMargin = targetWidth
                        container2.layoutParams = marginParams
                    }
                }
            }

            6 -> {
                // Kinds 6 to 8 pass target, arg and flag unchanged to c0_2.a or l2.a.
                val appLovinImpl = this.target as c0_2?
                c0_2.a(appLovinImpl, this.flag, this.arg as Runnable?)
            }

            7 -> {
                val revenueListener = this.target as MaxAdRevenueListener?
                l2.a(revenueListener, this.arg as MaxAd?, this.flag)
            }

            8 -> {
                val requestListener = this.target as MaxAdRequestListener?
                l2.a(requestListener, this.arg as String?, this.flag)
            }

            9 -> {
                // The flag is inverted again: bindProducts receives !flag.
                val dialog2 = this.target as PremiumDialog?
                dialog2!!.bindProducts(this.arg as List<Nothing>, !this.flag)
            }

            10 -> {
                // The task is completed in finally, so anything waiting on it is released even if
                // the body throws.
                val context2 = this.target as Context?
                val taskCompletionSource = this.arg as TaskCompletionSource<Void?>?
                try {
                    // Proceeds only when the calling uid equals this app's uid; otherwise it logs
                    // an error and changes nothing.
                    val uid = if (Binder.getCallingUid() == context2!!.applicationInfo.uid) 1 else 0
                    if (uid == 0) {
                        Log.e(
                            "FirebaseMessaging",
                            "error configuring notification delegate for package " + context2.getPackageName()
                        )
                    } else {
                        val editor = a2_2.l(context2).edit()
                        editor.putBoolean("proxy_notification_initialized", true)
                        editor.apply()
                        val manager = context2.getSystemService(
                            NotificationManager::class.java
                        )
                        // A true flag installs the delegate. A false flag removes it only when the
                        // current delegate is the Google Play services package, and leaves any
                        // other delegate in place.
                        if (this.flag) {
                            NotificationDelegateHelper.setDelegate(manager)
                        } else {
                            val delegate = manager!!.notificationDelegate
                            if ("com.google.android.gms" == delegate) {
                                NotificationDelegateHelper.removeDelegate(manager)
                            }
                        }
                    }
                } finally {
                    // trySetResult does not throw if the task is already complete.
                    taskCompletionSource!!.trySetResult(null as Void?)
                }
            }

            11 -> {
                // The progress indicator is hidden before either outcome.
                val VApplication = this.target as VipDiscountDialog?
                VApplication!!.activity.showProgress(null, false)
                // On success, the product list is stored before buyProduct starts the yearly_sub
                // purchase with SubscriptionManager.freeTrial7Day. On failure, a string resource
                // is shown as a toast.
                if (this.flag) {
                    VApplication.productList = this.arg as List<Nothing>
                    VApplication.buyProduct(
                        "yearly_sub",
                        SubscriptionManager.freeTrial7Day
                    )
                } else {
                    ToastUtils.show(
                        VApplication.activity.resources.getString(
                            2131951675
                        )
                    )
                }
            }

            else -> {
                // The default kind places the indicator under the text view in arg, animated or at
                // once depending on flag.
                val sheet = this.target as MediaPreviewController?
                val holder = this.arg as TextView?
                // Center the indicator under the given text view.
                val targetX = (holder!!.width - (sheet!!.indicator as View).width) / 2 + holder.left
                // The indicator's animator is kept in the listener field, and a running one is
                // cancelled before a new position is applied.
                if (sheet.listener != null && (sheet.listener as ValueAnimator).isRunning) {
                    (sheet.listener as ValueAnimator).cancel()
                }
                if (LogTree.isLoggable()) {
                    var message: String? = null
                    for (tree in LoggerRegistry.trees) {
                        if (message == null && LogTree.isLoggable()) {
                            message = "doAnim: targetX: $targetX"
                        }
                        tree.log(3, message, null)
                    }
                }
                if (this.flag) {
                    val container3 = sheet.indicator as View
                    val originX = container3.left
                    sheet.listener = ValueAnimator.ofInt(*intArrayOf(originX, targetX))
                    // Uses the same timing rule as kind 5: the pixels moved divided by 5 give
                    // milliseconds.
                    var duration = (targetX - originX).toFloat()
                    duration = Math.abs(duration) / 5.0f
                    (sheet.listener as ValueAnimator).setDuration(duration.toLong())
                    // Update events go to AnimatorUpdateDispatcher with kind 8 and the controller.
                    val listener = AnimatorUpdateDispatcher(
                        8,
                        sheet
                    )
                    (sheet.listener as ValueAnimator).addUpdateListener(listener)
                    (sheet.listener as ValueAnimator).start()
                } else {
                    // On the immediate path, only leftMargin changes, and only for margin layout
                    // params.
                    val container3 = sheet.indicator as View
                    val lp2 = container3.layoutParams
                    val margins =
                        if (lp2 is ViewGroup.MarginLayoutParams) lp2 else null
                    if (margins != null) {
                        margins.leftMargin = targetX
                        container3.layoutParams = margins
                    }
                }
            }
        }
    }
}
