/*
 * Shows a rating dialog with five star views, a face icon, a title and a message that follow the
 * chosen score, a rate button and an optional close button. The companion's show guards against
 * showing twice, starts a Play review request and shows a new instance. onCreate binds the layout,
 * wires stars and buttons to their listeners and draws the first state through updateRating.
 * RatingButtonListener later reads rating, isFirstStarOne and activity. onStart and onStop run and
 * cancel a looping blink on the fifth star.
 */
package app.core.dialog

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.databinding.DataBindingUtil
import com.bumptech.glide.c_2
import com.google.android.gms.internal.play_billing.B_2
import com.brisafen.common.R
import frame.view.check.CheckImageView
import app.binding.CheckImageGridBinding
import logs.LoggerRegistry
import app.core.logging.DelegateHolder
import app.lock.listeners.LogMessageSupplier
import app.core.firebase.AndroidUtils
import app.album.ui.ItemClickListener
import config.RemoteConfig
import analytics.EventLogger
import app.wallpaper.util.WallpaperHelper
import com.google.android.play.core.review.ReviewManagerFactory

class RatingDialog(val isFromHome: Boolean, val activity: Activity) :
    Dialog(activity, R.style.CustomDialog) {

    /**
     * Null until onCreate binds the layout; updateRating still stores rating before then but draws
     * nothing.
     */
    var binding: CheckImageGridBinding? = null
    var starViews: ArrayList<CheckImageView>? = null
    var blinkAnimation: Animation? = null

    /**
     * Becomes true only when the first score chosen is 1, and nothing here resets it. When opened
     * outside home, onCreate's call with 5 already uses up the first choice, so a later 1 leaves
     * it false.
     */
    var isFirstStarOne: Boolean = false
    /**
     * -1 means no score has been chosen yet.
     */
    var rating: Int = -1
    var isFirstChoice = true

    fun updateRating(score: Int) {
        rating = score
        val contentBinding = binding ?: return

        // Stars before index score are checked: score 3 checks stars 0 to 2 and clears 3 and 4; -1
        // checks none.
        starViews?.let { stars ->
            stars.forEachIndexed { index, starView ->
                starView.setCheck(index < score)
            }
        }

        val actionButton = contentBinding.tvRateBtn
        // Normal sizes and an enabled button are set first, because the fallback branch below
        // enlarges the text and disables the button. A later valid score must undo that.
        actionButton.isEnabled = true
        val titleSize = context.resources.getDimension(R.dimen.size_xlarge)
        contentBinding.labelTwo.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleSize)
        val messageSize = context.resources.getDimension(R.dimen.size_medium)
        contentBinding.labelOne.setTextSize(TypedValue.COMPLEX_UNIT_PX, messageSize)

        val smileyIcon = contentBinding.badgeImage

        // Scores 1 to 3 share one title and message, and 4 and 5 share another. Score 5 swaps the
        // title when not opened from home.
        if (score == 1) {
            smileyIcon.setImageResource(R.drawable.ic_unsmile)
            contentBinding.labelTwo.setText(R.string.rate_title_4)
            contentBinding.labelOne.setText(R.string.rate_message_4)
            if (isFirstChoice) {
                isFirstStarOne = true
            }
        } else if (score == 2) {
            smileyIcon.setImageResource(R.drawable.ic_mid_smile)
            contentBinding.labelTwo.setText(R.string.rate_title_4)
            contentBinding.labelOne.setText(R.string.rate_message_4)
        } else if (score == 3) {
            smileyIcon.setImageResource(R.drawable.ic_smile)
            contentBinding.labelTwo.setText(R.string.rate_title_4)
            contentBinding.labelOne.setText(R.string.rate_message_4)
        } else if (score == 4) {
            smileyIcon.setImageResource(R.drawable.ic_cry)
            contentBinding.labelTwo.setText(R.string.rate_title_6)
            contentBinding.labelOne.setText(R.string.rate_message_6)
        } else if (score == 5) {
            smileyIcon.setImageResource(R.drawable.ic_good)
            if (isFromHome) {
                contentBinding.labelTwo.setText(R.string.rate_title_6)
            } else {
                contentBinding.labelTwo.setText(R.string.give_me_some_score)
            }
            contentBinding.labelOne.setText(R.string.rate_message_6)
        } else {
            // Reached for -1 and for any value outside 1 to 5.
            contentBinding.labelTwo.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.resources.getDimension(R.dimen.size_xxlarge))
            contentBinding.labelOne.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.resources.getDimension(R.dimen.size_large))
            smileyIcon.setImageResource(R.drawable.ic_good)
            contentBinding.labelTwo.setText(R.string.rate_title_3)
            contentBinding.labelOne.setText(R.string.rate_message_3)
            actionButton.isEnabled = false
        }

        // Every score except -1 is logged, with the score as text under type.
        if (score != -1) {
            val bundle = Bundle()
            bundle.putString("type", score.toString())
            EventLogger.logEvent("score_choose2", bundle, LoggerRegistry.root)
            val firebaseAnalytics = AndroidUtils.analytics
            if (firebaseAnalytics != null) {
                firebaseAnalytics.logEvent("score_choose2", bundle)
            }
            isFirstChoice = false
        }
    }

    /**
     * Logs score_dismiss after every dismiss, whichever path called it.
     */
    override fun dismiss() {
        super.dismiss()
        EventLogger.logEvent("score_dismiss", null, LoggerRegistry.root)
        val firebaseAnalytics = AndroidUtils.analytics
        if (firebaseAnalytics != null) {
            firebaseAnalytics.logEvent("score_dismiss", null)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val inflater = LayoutInflater.from(activity)
        val contentView = inflater.inflate(R.layout.dialog_score, null)
        val viewBinding = DataBindingUtil.bind(contentView) as CheckImageGridBinding?
        binding = viewBinding
        setContentView(contentView)

        // dialogShown is set here, and nothing in this class clears it.
        dialogShown = true

        // The close button is shown only when remote config allows it
        val closeBinding = binding
        if (closeBinding != null) {
            val closeView = closeBinding.ivClose
            if (closeView != null) {
                DelegateHolder.logDebug(LogMessageSupplier("is_score_close_visible", 12))
                // A null remote config leaves the close button GONE.
                val remoteConfig = c_2.d
                closeView.visibility =
                    if (remoteConfig != null && remoteConfig.getBoolean("is_score_close_visible")) View.VISIBLE else View.GONE
            }
        }

        val viewBinding2 = binding
        if (viewBinding2 != null) {
            // The stars are added in order checkImage1 to checkImage5, so the index given to each
            // ItemClickListener is that star's position, 0 to 4.
            val stars = ArrayList<CheckImageView>()
            starViews = stars
            stars.add(viewBinding2.checkImage1)
            stars.add(viewBinding2.checkImage2)
            stars.add(viewBinding2.checkImage3)
            stars.add(viewBinding2.checkImage4)
            stars.add(viewBinding2.checkImage5)

            val totalViews = stars.size
            (0 until totalViews).forEach { sequence ->
                val listener = ItemClickListener(this, sequence, 2)
                B_2.E(stars[sequence], 100L, listener)
            }

            B_2.E(viewBinding2.ivClose, 100L, RatingButtonListener(this, 0))
            B_2.E(viewBinding2.tvRateBtn, 100L, RatingButtonListener(this, 1))
        }

        var initialScore: Int
        // From home, rating stays -1 and the dialog opens in the prompt state; otherwise 5 is
        // preselected.
        if (!isFromHome) {
            initialScore = 5
            rating = initialScore

            EventLogger.logEvent("score_show_5_star", null, LoggerRegistry.root)
            val firebaseAnalytics = AndroidUtils.analytics
            if (firebaseAnalytics != null) {
                firebaseAnalytics.logEvent("score_show_5_star", null)
            }
        }

        updateRating(rating)

        try {
            val contentBinding = binding
            if (contentBinding?.ivClose != null) {
                // A value of 0 or below becomes 0.21; for example, 0.0 gives 0.21 and 0.5 stays
                // 0.5. Any throwable is passed to B_2.d, so creation continues.
                val alpha = RemoteConfig.getInstance().getDouble("score_close_alpha")
                contentBinding.ivClose.alpha = (if (alpha <= 0.0) 0.21 else alpha).toFloat()
            }
        } catch (throwable: Throwable) {
            B_2.d(throwable)
        }

        blinkAnimation = AnimationUtils.loadAnimation(context, R.anim.alpha_blink)
        val dialogAnimation = blinkAnimation
        if (dialogAnimation != null) {
            // -1 is Animation.INFINITE and 1 is Animation.RESTART, so the blink loops from the
            // start until cancelled.
            dialogAnimation.repeatCount = -1
        }
        val configAnimation = blinkAnimation
        if (configAnimation != null) {
            configAnimation.repeatMode = 1
        }

        EventLogger.logEvent("score_show", null, LoggerRegistry.root)
        val firebaseAnalytics = AndroidUtils.analytics
        if (firebaseAnalytics != null) {
            firebaseAnalytics.logEvent("score_show", null)
        }
    }

    override fun onStart() {
        super.onStart()
        val alertDialog = getWindow()
        if (alertDialog != null) {
            val dialogWidth = context.resources.getDimension(R.dimen.rate_dialog_width).toInt()
            // The width comes from rate_dialog_width, and the height wraps content (-2).
            alertDialog.setLayout(dialogWidth, -2)
        }
        // Back cancels the dialog; a touch outside does not.
        setCanceledOnTouchOutside(false)
        setCancelable(true)

        val dialogAnimation = blinkAnimation
        if (dialogAnimation != null) {
            // Any earlier run is cancelled before the blink restarts on the fifth star.
            dialogAnimation.cancel()
        }

        val contentBinding = binding
        if (contentBinding != null) {
            val contentView = contentBinding.checkImage5
            if (contentView != null) {
                contentView.startAnimation(blinkAnimation)
            }
        }
    }

    override fun onStop() {
        super.onStop()

        val dialogAnimation = blinkAnimation
        if (dialogAnimation != null) {
            dialogAnimation.cancel()
        }
    }

    companion object {
        @JvmField
        var dialogShown = false
        var cache: HashMap<*, *>? = null
        /**
         * Set by RatingButtonListener after a 5-star rating that did not start with one star.
         */
        var nextPromptTime: Long = -1L
        var lastShownTime: Long = 0L
        /** Set when the dialog shows; cleared when a session restart is detected. */
        var isShown = false

        /**
         * Shows the rating dialog at most once a session, never over a finishing activity, and
         * returns whether it showed.
         */
        @JvmStatic
        @JvmOverloads
        fun show(activity: Activity, isFromHome: Boolean = false): Boolean {
            // isShown is set before the dialog is built, so a second call returns false even while
            // the first dialog is open.
            if (isShown || activity.isFinishing) return false
            isShown = true
            requestReview(activity)
            RatingDialog(isFromHome, activity).show()
            return true
        }

        /**
         * With is_user_google_inner_score on, asks Play for the in-app review that 5 stars launch
         * (RatingButtonListener); while Play has not answered (no Play Store), 5 stars open the
         * store page.
         */
        private fun requestReview(activity: Activity) {
            // reviewManager is stored before the request answers. A failed request is therefore
            // never retried, and reviewInfo stays null from then on.
            if (WallpaperHelper.reviewManager != null || c_2.d?.getBoolean("is_user_google_inner_score") != true) return
            val manager = ReviewManagerFactory.create(activity.applicationContext)
            WallpaperHelper.reviewManager = manager
            manager.requestReviewFlow().addOnCompleteListener { task ->
                if (task.isSuccessful) WallpaperHelper.reviewInfo = task.result
            }
        }
    }
}
