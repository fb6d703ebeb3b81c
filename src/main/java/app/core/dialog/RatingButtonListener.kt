/*
 * Handles the two buttons of RatingDialog: buttonType 0 is the close action, and any other value
 * acts on dialog.rating. A rating of 5 starts the Play in-app review or opens the store page. If
 * the first star chosen was one, a 5 only shows a thank-you toast. Lower ratings open
 * FeedbackActivity. Close logs its own event and calls C1_2.p. Every other path reaches a shared
 * tail that logs the per-score event, stores the time and calls C1_2.p.
 */
package app.core.dialog

import android.content.Intent
import android.os.SystemClock
import android.view.View
import com.google.android.gms.internal.ads.GH
import com.google.android.gms.internal.measurement.C1_2
import com.bumptech.glide.c_2
import com.brisafen.common.BaseApplication
import com.brisafen.common.R
import com.brisafen.common.feedback.FeedbackActivity
import kotlin.jvm.internal.Ref.BooleanRef as q_2
import app.media.task.MediaTask
import app.media.action.MediaUtils
import app.chat.ChatTaskAction
import app.lock.listeners.LogMessageSupplier
import app.core.logging.DelegateHolder
import app.core.firebase.AndroidUtils
import app.wallpaper.util.WallpaperHelper
import app.core.prefs.StorageUtil
import review.ReviewCompleteListener
import ui.ToastUtils
import logs.LoggerRegistry
import analytics.EventLogger

class RatingButtonListener(val dialog: RatingDialog, val buttonType: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        // Only the close branch sets this, so the shared tail at the end is skipped there.
        var clickConsumed = false

        when (buttonType) {
            0 -> {
                clickConsumed = true
                EventLogger.logEvent("score_close", null, LoggerRegistry.root)
                val firebaseAnalytics = AndroidUtils.analytics
                if (firebaseAnalytics != null) {
                    firebaseAnalytics.logEvent("score_close", null)
                }
                C1_2.p(dialog)
            }
            else -> {
                // rating is -1 before any choice; updateRating disables the rate button in that
                // state. Any value other than 5 reaches the feedback branch.
                val starValue = dialog.rating
                val context = dialog.activity

                if (starValue == 5) {
                    if (DelegateHolder.hasLoggers()) {
                        var prefix: String? = null
                        // The debug prefix is built once, on the first logger, and reused for
                        // every logger.
                        for (logger in LoggerRegistry.loggers) {
                            if (prefix == null) {
                                if (DelegateHolder.hasLoggers()) {
                                    prefix = GH.h("starOrFeedback: isFirstStarOne: ", dialog.isFirstStarOne)
                                }
                            }
                            logger.logMessage(3, prefix, null)
                        }
                    }

                    // isFirstStarOne is true only when the first score chosen in this dialog was
                    // 1. Such a user reaching 5 gets a toast, with no review and no store page.
                    if (!dialog.isFirstStarOne) {
                        // 5-star logic
                        RatingDialog.nextPromptTime = SystemClock.elapsedRealtime() + 3000
                        DelegateHolder.logDebug(LogMessageSupplier("is_user_google_inner_score", 12))

                        val remoteConfig = c_2.d
                        // A null remote config counts as off and opens the store page.
                        if (remoteConfig?.getBoolean("is_user_google_inner_score") == true) {
                            val reviewInfo = WallpaperHelper.reviewInfo
                            val reviewManager = WallpaperHelper.reviewManager

                            // Both values are filled by RatingDialog.requestReview; while
                            // reviewInfo is missing, the store page opens instead.
                            if (reviewManager != null && reviewInfo != null) {
                                EventLogger.track(null, "score_inner_start")
                                val analytics = AndroidUtils.analytics
                                if (analytics != null) {
                                    analytics.logEvent("score_inner_start", null)
                                }

                                val requestFlow = reviewManager.launchReviewFlow(context, reviewInfo)
                                // The two BooleanRef flags are shared by the completion listener
                                // and a runnable posted 400 ms later. They are passed in swapped
                                // order, with modes 4 and 2.
                                val requestObj = q_2()
                                val launchDelay = q_2()

                                requestFlow.addOnCompleteListener(ReviewCompleteListener(requestObj, launchDelay, context, 4))

                                val application = BaseApplication.instance
                                MediaUtils.getMainHandler().postDelayed(
                                    ReviewCompleteListener(launchDelay, requestObj, context, 2),
                                    400L
                                )
                            } else {
                                WallpaperHelper.openStoreLink(
                                    context, "https://play.google.com/store/apps/details?id=" + context.packageName
                                )
                            }
                        } else {
                            WallpaperHelper.openStoreLink(
                                context, "https://play.google.com/store/apps/details?id=" + context.packageName
                            )
                        }

                        // Logged after either the in-app review or the store page has been
                        // started.
                        EventLogger.track(null, "score_result_5_new")
                        val analytics = AndroidUtils.analytics
                        if (analytics != null) {
                            analytics.logEvent("score_result_5_new", null)
                        }

                    } else {
                        // the first choice was one star
                        ToastUtils.show(context.getString(R.string.thank_you_bro))
                        DelegateHolder.logDebug(ChatTaskAction(null, "score_result_5_garbage"))

                        val analytics = AndroidUtils.analytics
                        if (analytics != null) {
                            analytics.logEvent("score_result_5_garbage", null)
                        }
                    }

                } else {
                    // Below five stars: open feedback
                    val intent = Intent(context, FeedbackActivity::class.java)
                    intent.putExtra("is_from_help", false)
                    context.startActivity(intent)
                }
            }
        }

        // Same events for 5stars || below
        if (!clickConsumed) {
            // Only scores 1 to 4 have an event here; 5 is logged in its own branch above. For
            // example, rating 3 opens feedback, logs score_result_3, saves the time and calls
            // C1_2.p.
            val score = dialog.rating
            when (score) {
                1 -> {
                    EventLogger.logEvent("score_result_1", null, LoggerRegistry.root)
                    val analytics = AndroidUtils.analytics
                    if (analytics != null) {
                        analytics.logEvent("score_result_1", null)
                    }
                }
                2 -> {
                    EventLogger.logEvent("score_result_2", null, LoggerRegistry.root)
                    val analytics = AndroidUtils.analytics
                    if (analytics != null) {
                        analytics.logEvent("score_result_2", null)
                    }
                }
                3 -> {
                    EventLogger.logEvent("score_result_3", null, LoggerRegistry.root)
                    val analytics = AndroidUtils.analytics
                    if (analytics != null) {
                        analytics.logEvent("score_result_3", null)
                    }
                }
                4 -> {
                    EventLogger.logEvent("score_result_4", null, LoggerRegistry.root)
                    val analytics = AndroidUtils.analytics
                    if (analytics != null) {
                        analytics.logEvent("score_result_4", null)
                    }
                }
            }
            val currentTimeMillis = System.currentTimeMillis()
            val direc = StorageUtil.rootDir
            // The wall-clock time of this rating is saved under rate_sore_time_key; the close
            // button never reaches this line.
            StorageUtil.putPref(currentTimeMillis, "rate_sore_time_key")
            C1_2.p(dialog)
        }
    }
}
