/*
 * Builds a screen for editing security questions. It copies the stored question list, pads it to
 * four entries with unused types, and binds each entry to one of four row layouts. Each row's
 * watchers and click listener get that row's copied SecurityQuestion, and refreshChooseInfo
 * recounts filled answers to set the title view's selected state. On finish the activity returns
 * result 201 with the request code it was opened with, then records a finish event.
 */
package com.brisafen.lock

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import base.BaseActivity
import com.bumptech.glide.d_2
import com.google.android.gms.internal.measurement.C1_2
import com.google.android.gms.internal.play_billing.B_2
import com.brisafen.user.bean.SecurityQuestion
import app.databinding.HeaderBaseBinding
import events.EventLogger
import app.lock.listeners.SecurityQuestionClickListener
import app.lock.listeners.SecurityQuestionWatcher
import app.lock.listeners.SecurityTipWatcher
import app.lock.listeners.SelectionClickListener
import logging.LoggerRegistry
import ui.popup.FileActionPopup
import app.core.logging.DelegateHolder
import app.prompt.ImageDialog
import security.SecurityQuestionTypes
import app.core.firebase.AndroidUtils
import printer.LogTree
import analytics.AnalyticsHolder

class LockSecurityActivity : BaseActivity() {

    var binding: HeaderBaseBinding? = null
    /**
     * Dismissed in releaseResources when set; null skips it.
     */
    var popupWindow: FileActionPopup? = null
    var imageDialog: ImageDialog? = null

    /**
     * Working copies shown in the rows, with index i bound to the bottom, right, left and top
     * divider rows in that order.
     */
    var questions: ArrayList<SecurityQuestion> = arrayListOf()

    /**
     * Sent back in finish under request_back_code_tag, so the caller can tell which request
     * returned.
     */
    var requestCode = 101

    override fun initContent(savedInstanceState: Bundle?) {
        super.initContent(savedInstanceState)
        B_2.k(this, 2130968952).also {
            applyBarColors(it, it)
        }
        // Every later binding?. call does nothing if this stays null.
        binding = DataBindingUtil.setContentView(this, R.layout.lock_security_activity)
        binding?.mContainer?.let {
            d_2.G(this, it)
        }
        intent?.run {
            // A launching intent without this extra keeps the default 101.
            requestCode = getIntExtra("request_code_tag", 101)
        }
        (B_2.c.questions as List<SecurityQuestion>?)?.let { securityQuestionList ->
            questions = arrayListOf()
            // Each question is rebuilt as a new object, so the rows edit these copies and not the
            // entries held in B_2.c.questions.
            securityQuestionList.forEach { securityQuestion ->
                val newSecurityQuestion = SecurityQuestion(
                    securityQuestion.getType(),
                    securityQuestion.getInput(),
                    securityQuestion.getTip()
                )
                questions.add(newSecurityQuestion)
            }
        }
        // This guarantees at least four entries so that indices 0 to 3 below are valid. Stored
        // entries stay first, so two stored questions give four entries, and rows 0 and 1 show the
        // stored ones.
        if (questions.size < 4) {
            // Types already stored are left out, so padding never repeats a type. For example, one
            // stored type gives missing = 3, and the first three other types fill the remaining
            // entries.
            val unusedTypes = SecurityQuestionTypes.types.filter { t -> questions.none { it.getType() == t } }
            val missing = 4 - questions.size
            for (i in 0 until missing) {
                // This requires SecurityQuestionTypes.types to hold enough types not already stored.
                val type = unusedTypes[i]
                // Padded entries start with no input and no tip, so their rows open blank.
                val o = SecurityQuestion(type, null, null)
                questions.add(o)
            }
        }

        binding?.run {
            // refreshChooseInfo walks its rows in this same bottom, right, left, top order, so the
            // two orders must change together.
            initChooseInfoItem(questions[0], mBottomDivider)
            initChooseInfoItem(questions[1], mRightDivider)
            initChooseInfoItem(questions[2], mLeftDivider)
            initChooseInfoItem(questions[3], mTopDivider)
            // Runs after all four rows are bound, so the title state reflects the prefilled
            // answers.
            refreshChooseInfo()
        }

        val root = findViewById<ViewGroup>(android.R.id.content)
        root?.let {
            // Each tappable view gets its own SecurityQuestionClickListener with a distinct index
            // from 0 to 4, and the root content view takes 0.
            B_2.E(
                it,
                100L,
                SecurityQuestionClickListener(this, 0)
            )
        }

        binding?.mArrowIcon?.let {
            B_2.E(
                it,
                100L,
                SecurityQuestionClickListener(this, 1)
            )
        }

        binding?.mSubtitleText?.let {
            B_2.E(
                it,
                100L,
                SecurityQuestionClickListener(this, 2)
            )
        }

        binding?.mIconView?.let {
            B_2.E(
                it,
                100L,
                SecurityQuestionClickListener(this, 3)
            )
        }

        binding?.mTitleText?.let {
            B_2.E(
                it,
                100L,
                SecurityQuestionClickListener(this, 4)
            )
        }
    }

    /**
     * Binds one SecurityQuestion to a row. The title comes from the question type, and the two
     * edit fields are filled from the item before watchers holding that same item are attached.
     * Listeners are added rather than replaced, so binding the same view twice stacks a second
     * pair of watchers.
     */
    fun initChooseInfoItem(item: SecurityQuestion, v: View) {
        // View
        val containerChooseInfo = v.findViewById<LinearLayout>(R.id.container_choose_info)
        val titleChooseInfo = v.findViewById<TextView>(R.id.title_choose_info)
        val arrowIcon = v.findViewById<ImageView>(R.id.icon_arrow)

        val inputAnswerEditText = v.findViewById<EditText>(R.id.edit_text)
        val editTipText = v.findViewById<EditText>(R.id.edit_tip_text)

        titleChooseInfo.text = SecurityQuestionTypes.getTypeTitle(this, item.getType())
        // Text is set before the watchers are added, so this initial fill is not reported to them.
        inputAnswerEditText.setText(item.getInput())
        editTipText.setText(item.getTip())

        // Watcher
        inputAnswerEditText.addTextChangedListener(SecurityQuestionWatcher(item, inputAnswerEditText, this))
        editTipText.addTextChangedListener(SecurityTipWatcher(item, editTipText))

        // Listener
        containerChooseInfo.let {
            // Every row receives initialIndex, which is 0.
            B_2.E(
                it,
                100L,
                SelectionClickListener(this, titleChooseInfo, arrowIcon, item, initialIndex)
            )
        }
    }

    /**
     * Counts how many of the first four questions have input and marks the title view selected
     * when at least two do. For example, answers in rows 0 and 3 give a count of 2 and select it,
     * while a single answer leaves it unselected.
     */
    fun refreshChooseInfo() {
        // Debug log; the message is built once for all trees
        if (LogTree.isLoggable()) {
            var message: String? = null
            for (tree in LoggerRegistry.trees) {
                if (message == null && LogTree.isLoggable()) {
                    message = "LockTT_Assist:: refreshChooseInfo: "
                }
                tree.log(3, message, null)
            }
        }
        // Guards the !! reads below.
        if (binding == null) return
        val listItemChooseInfo = arrayListOf(
            binding?.mBottomDivider!!,
            binding?.mRightDivider!!,
            binding?.mLeftDivider!!,
            binding?.mTopDivider!!
        )

        var chooseInputCount = 0
        var shownCount = 0
        // Relies on questions holding at least four entries, as initContent ensures.
        for (index in 0 until 4) {
            if (!questions[index].isEmptyInput()) {
                chooseInputCount++
                listItemChooseInfo[index]
                shownCount++
            } else {
                listItemChooseInfo[index]
            }
        }
        for (index in 0 until 2) {
            if (questions[index].isEmptyInput() && shownCount < 2) {
                listItemChooseInfo[index]
                shownCount++
            }
        }
        binding?.mTitleText?.isSelected = chooseInputCount >= 2
    }

    override fun releaseResources() {
        super.releaseResources()
        // A throw while dismissing is caught, so teardown finishes.
        try {
            popupWindow?.dismiss()
            imageDialog?.let { C1_2.p(it) }
        } catch (e: Throwable) {
            B_2.d(e)
        }
    }

    override fun finish() {
        // The result is set before super.finish so that it is delivered to the caller.
        val intent = Intent()
        intent.putExtra("request_back_code_tag", requestCode)
        setResult(201, intent)
        super.finish()
        EventLogger.trace("security_question_finish", null, LoggerRegistry)
        // When firebaseAnalytics is null, this second log is skipped.
        AnalyticsHolder.firebaseAnalytics?.logEvent("security_question_finish", null)
    }

    companion object {
        const val initialIndex = 0
    }
}
