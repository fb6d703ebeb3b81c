/*
 * Shows the stored security questions for verification. Each question is copied with its type and
 * tip but no answer, so every answer field starts empty. Up to four rows are bound by index, and a
 * row with no matching question is hidden. A row shows its tip only when the tip is non-empty, and
 * refreshChooseInfo selects the title view only when every question has input.
 */
package com.brisafen.lock

import security.SecurityQuestionTypes
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import base.BaseActivity
import com.bumptech.glide.d_2
import com.google.android.gms.internal.measurement.C1_2
import com.google.android.gms.internal.play_billing.B_2
import com.brisafen.user.bean.SecurityQuestion
import app.databinding.ToolbarBinding
import events.EventLogger
import app.lock.listeners.SecurityQuestionWatcher
import app.lock.listeners.SecurityVerifyClickListener
import logging.LoggerRegistry
import app.core.logging.DelegateHolder
import app.prompt.ImageDialog
import app.core.firebase.AndroidUtils
import printer.LogTree
import analytics.AnalyticsHolder

class LockSecurityVerifyActivity : BaseActivity() {

    var binding: ToolbarBinding? = null

    /**
     * Released in releaseResources when set.
     */
    var disposable: ImageDialog? = null

    /**
     * Stays empty when no stored list exists, which hides all four rows.
     */
    var questions: ArrayList<SecurityQuestion> = arrayListOf()

    override fun initContent(savedInstanceState: Bundle?) {
        super.initContent(savedInstanceState)
        B_2.k(this, 2130968952).also {
            applyBarColors(it, it)
        }
        binding = DataBindingUtil.setContentView(this, R.layout.lock_security_verify_activity)
        binding?.actionBar?.let { d_2.G(this, it) }
        (B_2.c.questions as List<SecurityQuestion>?).let {
            // Debug log; the message is built once for all trees
            if (LogTree.isLoggable()) {
                var message: String? = null
                for (tree in LoggerRegistry.trees) {
                    if (message == null && LogTree.isLoggable()) {
                        message = "SecretUser:: initView: userInfo.securityQuestionList: $it"
                    }
                    tree.log(3, message, null)
                }
            }
            // A null stored list leaves questions as it was initialised, empty.
            if (it != null) {
                questions = arrayListOf()
                it.forEach { securityQuestion ->
                    val newSecurityQuestion = SecurityQuestion(
                        securityQuestion.getType(),
                        null,
                        securityQuestion.getTip()
                    )
                    // The answer is copied as null so that stored answers are never prefilled,
                    // while the tip is kept for display.
                    questions.add(newSecurityQuestion)
                }
            }
        }
        if (LogTree.isLoggable()) {
            var message: String? = null
            for (tree in LoggerRegistry.trees) {
                if (message == null && LogTree.isLoggable()) {
                    message = "LockTT_Assist:: initView: showTipList: $questions"
                }
                tree.log(3, message, null)
            }
        }
        binding?.let { bn ->
            initChooseInfoItem(defaultIndex, bn.icon)
            // Rows map to indices icon 0, divider 1, title 2 and view 3. With two questions, the
            // title and view rows are hidden.
            initChooseInfoItem(1, bn.divider)
            initChooseInfoItem(2, bn.title)
            initChooseInfoItem(3, bn.view)
            // Runs after binding so the title state matches the initial empty answers.
            refreshChooseInfo()
        }

        val root = findViewById<ViewGroup>(android.R.id.content)
        root?.let {
            B_2.E(
                it,
                100L,
                SecurityVerifyClickListener(this, 0)
            )
        }

        binding?.backIcon?.let {
            B_2.E(
                it,
                100L,
                SecurityVerifyClickListener(this, 1)
            )
        }

        binding?.subtitleText?.let {
            B_2.E(
                it,
                100L,
                SecurityVerifyClickListener(this, 2)
            )
        }

        binding?.actionIcon?.let {
            B_2.E(
                it,
                100L,
                SecurityVerifyClickListener(this, 3)
            )
        }

        binding?.titleText?.let {
            B_2.E(
                it,
                100L,
                SecurityVerifyClickListener(this, 4)
            )
        }
    }

    /**
     * Binds question i to row v, or hides v when i is past the end of questions. The row shows the
     * type title and the optional tip, and its answer field gets a watcher holding the copied
     * item.
     */
    fun initChooseInfoItem(i: Int, v: View) {
        if (i < questions.size) {
            val item = questions[i]
            if (LogTree.isLoggable()) {
                var message: String? = null
                for (tree in LoggerRegistry.trees) {
                    if (message == null && LogTree.isLoggable()) {
                        message = "LockTT_Assist:: initChooseInfoItem: securityQuestion: $item"
                    }
                    tree.log(3, message, null)
                }
            }
            // View
            val titleChooseInfo = v.findViewById<TextView>(R.id.title_choose_info)
            val answerInputEt = v.findViewById<EditText>(R.id.edit_text)
            // Held as a plain View because only its visibility is changed.
            val hideTipLine: View = v.findViewById<TextView>(R.id.layout_tip_line)
            val hideTipPasswordTextView = v.findViewById<TextView>(R.id.tv_tip_password)

            titleChooseInfo.text = SecurityQuestionTypes.getTypeTitle(this, item.getType())

            // TextUtils.isEmpty treats both null and "" as empty, and either one hides the tip
            // line and its text.
            if (!TextUtils.isEmpty(item.getTip())) {
                hideTipLine.visibility = View.VISIBLE
                hideTipPasswordTextView.visibility = View.VISIBLE
                hideTipPasswordTextView.text = item.getTip()
            } else {
                hideTipLine.visibility = View.GONE
                hideTipPasswordTextView.visibility = View.GONE
            }
            answerInputEt.addTextChangedListener(SecurityQuestionWatcher(this, answerInputEt, item))
        } else {
            // The whole row is hidden, not just its fields.
            v.visibility = View.GONE
        }

    }

    fun refreshChooseInfo() {
        if (LogTree.isLoggable()) {
            var message: String? = null
            for (tree in LoggerRegistry.trees) {
                if (message == null && LogTree.isLoggable()) {
                    message = "LockTT_Assist:: refreshChooseInfo: "
                }
                tree.log(3, message, null)
            }
        }
        if (binding == null) return
        var chooseInputCount = 0
        // Counts across all questions rather than a fixed four.
        for (index in questions.indices) {
            if (!questions[index].isEmptyInput()) {
                chooseInputCount++
            }
        }
        // Three questions with two answered gives 2 == 3, so the title is not selected. An empty
        // list gives 0 == 0, so it is selected.
        binding?.titleText?.isSelected = chooseInputCount == questions.size
    }

    override fun finish() {
        super.finish()
        // Events are logged after super.finish, and a null firebaseAnalytics skips the second one.
        EventLogger.trace("security_verify_finish", null, LoggerRegistry)
        AnalyticsHolder.firebaseAnalytics?.logEvent("security_verify_finish", null)
    }

    override fun releaseResources() {
        super.releaseResources()
        // A throw here is caught, so teardown continues.
        try {
            disposable?.let { C1_2.p(it) }
        } catch (e: Throwable) {
            B_2.d(e)
        }
    }

    companion object {
        /**
         * Used as the index of the first row bound in initContent.
         */
        const val defaultIndex = 0
    }
}
