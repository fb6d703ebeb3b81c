/*
 * Builds the feedback screen. It shows ten selectable question topics in a wrapping list, hides
 * the instructions link when the screen is opened from help, and wires four controls to click
 * handlers. onBaseCreate has to set the content view before anything else, because every later
 * step reads views through binding. finish() uses startTime, which is captured when the activity
 * is constructed, to log how long the screen stayed open.
 */
package com.brisafen.common.feedback

import android.graphics.Paint
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import androidx.databinding.DataBindingUtil
import app.action2.ClickDispatcher
import app.binding.RecyclerEditBindingBase
import app.core.analytics.AnalyticsManager
import app.core.base.BaseActivity
import app.listener.FeedbackClickListener
import app.lock.dialog.QuestionAdapter
import app.model.ChooseItem
import com.bumptech.glide.d_2
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.gms.internal.play_billing.B_2

class FeedbackActivity : BaseActivity() {

    var adapter: QuestionAdapter? = null
    var binding: RecyclerEditBindingBase? = null

    /**
     * This is read when the activity object is constructed, so the interval measured in finish
     * runs from creation to close; elapsedRealtime is unaffected by wall-clock changes.
     */
    val startTime = SystemClock.elapsedRealtime()

    override fun getThemeResId(): Int = R.style.appPrimaryLightTheme

    override fun onBaseCreate(savedInstanceState: Bundle?) {
        super.onBaseCreate(savedInstanceState)
        val color = B_2.k(this, R.attr.appColorSurface)
        applyBarColors(color, color)
        binding = DataBindingUtil.setContentView<RecyclerEditBindingBase>(this, R.layout.feedback_activity)
        binding?.containerLayout?.let {
            d_2.G(this, it)
        }
        binding?.listView?.let {
            // FlexboxLayoutManager lets question items wrap across rows instead of stacking one
            // per line.
            it.layoutManager = FlexboxLayoutManager(this)
            adapter = QuestionAdapter()
            it.adapter = adapter

            // Each item pairs a key with a string resource, and list order is display order. The
            // adapter gets a fresh ArrayList copy, and notifyDataSetChanged then asks the list to
            // redraw every row.
            adapter?.questions = ArrayList(
                arrayListOf(
                    ChooseItem(
                        "password", R.string.moris2_feedback_question_password
                    ),
                    ChooseItem(
                        "share", R.string.moris2_feedback_question_share_app
                    ),
                    ChooseItem(
                        "lock", R.string.moris2_feedback_question_lock_app
                    ),
                    ChooseItem(
                        "playback", R.string.moris2_feedback_question_video_playback
                    ),
                    ChooseItem(
                        "advert", R.string.moris2_feedback_question_disable_notify
                    ),
                    ChooseItem(
                        "filter", R.string.moris2_feedback_question_filter_bg
                    ),
                    ChooseItem(
                        "collage", R.string.moris2_feedback_question_collage
                    ),
                    ChooseItem(
                        "removeBg", R.string.moris2_feedback_question_remove_bg
                    ),
                    ChooseItem(
                        "payment", R.string.moris2_feedback_question_payment
                    ),
                    ChooseItem(
                        "other", R.string.moris2_feedback_question_other
                    ),
                )
            )
            adapter?.notifyDataSetChanged()
            // A 30 ms change duration shortens the animation played when an existing row changes.
            it.itemAnimator?.changeDuration = 30
            // A missing extra or a null intent yields false or null, and neither equals true, so
            // the instructions link stays visible by default.
            if (intent?.getBooleanExtra("is_from_help", false) == true) {
                binding?.btnInstructions?.visibility = View.GONE
            }
            // Underline is added to the existing paint flags.
            binding?.btnInstructions?.paint?.let { it.flags = it.flags or Paint.UNDERLINE_TEXT_FLAG }
        }

        binding?.let {
            // All four controls go through the same B_2.E call with 100L; the three
            // FeedbackClickListener objects differ only in their index argument.
            B_2.E(it.btnInstructions, 100L, FeedbackClickListener(this, 0))
            B_2.E(it.ivBack, 100L, FeedbackClickListener(this, 1))
            B_2.E(it.tvTitle, 100L, FeedbackClickListener(this, 2))
            B_2.E(it.btnSubmit, 100L, ClickDispatcher(it, 27, this))
        }
    }

    override fun finish() {
        super.finish()
        // Report when the screen stayed open for more than 10 seconds
        if (SystemClock.elapsedRealtime() - startTime > 10 * 1000) {
            // elapsedRealtime is in milliseconds; for example, closing after 12 000 ms logs the
            // event, while closing after 9 000 ms does not.
            AnalyticsManager.logEvent("feedback_wait")
        }
    }
}
