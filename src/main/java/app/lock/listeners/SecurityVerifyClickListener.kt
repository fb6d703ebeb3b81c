/*
 * Handles clicks on the screen that checks a user's security answers, with kind choosing between
 * hiding the keyboard, closing, showing a tip dialog and verifying. Verifying needs every question
 * filled in. It then compares each stored question with the entered answer of the same type, using
 * a case-insensitive edit-distance score. If more than half of the stored questions score above 60
 * percent, it returns result 301 with is_verify_success and finishes; otherwise it logs a failure
 * and shows a message.
 */
package app.lock.listeners

import android.content.Intent
import android.view.View
import android.view.inputmethod.InputMethodManager
import app.prompt.ImageDialog
import com.google.android.gms.internal.measurement.C1_2
import com.google.android.gms.internal.play_billing.B_2
import com.brisafen.lock.LockSecurityVerifyActivity
import com.brisafen.user.bean.SecurityQuestion
import kotlin.jvm.internal.Ref
import kotlin.math.max
import kotlin.math.min
import lambdas.LogMessage
import logging.LoggerRegistry
import toast.ToastUtils
import app.core.firebase.AndroidUtils
import analytics.EventLogger

class SecurityVerifyClickListener(private val activity: LockSecurityVerifyActivity, private val kind: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val inputMethodManager = activity.getSystemService("input_method") as InputMethodManager?
                inputMethodManager?.hideSoftInputFromWindow(activity.window.decorView.windowToken, 0)
            }
            1 -> activity.finish()
            2 -> activity.finish()
            3 -> {
                EventLogger.logEvent("security_verify_click_tip", null, LoggerRegistry.logger)
                AndroidUtils.analytics?.let { it.logEvent("security_verify_click_tip", null) }
                val activity = activity
                // A dialog reference from an earlier tap goes to C1_2.p before a fresh ImageDialog
                // replaces it.
                activity.disposable?.let { C1_2.p(it) }
                val imageDialog = ImageDialog(activity)
                activity.disposable = imageDialog
                C1_2.q(imageDialog)
            }
            else -> {
                val activity = activity
                debugLog { "LockTT_Assist:: getValidList: showTipList: " + activity.questions.map { it.getType() } }
                val tipList = activity.questions.filter { !it.isEmptyInput() }.toMutableList()
                // One blank answer stops the check with a toast; no comparison runs and no failure
                // event is logged.
                if (tipList.size != activity.questions.size) {
                    ToastUtils.show(activity.resources.getString(2131952679))
                    return
                }
                // With no stored list, matching is skipped and control falls through to the
                // failure path below.
                val userData = B_2.c.questions as List<SecurityQuestion>?
                if (userData != null) {
                    // Number of stored answers that the given answers match closely enough
                    val matchCount = Ref.IntRef()
                    // For each stored question only the first entered answer of the same type
                    // counts; break ends the inner loop after it, match or not. A null input on
                    // either side instead continues to the next answer.
                    for (question in userData) {
                        for (answer in tipList) {
                            if (answer.getType() != question.getType()) continue
                            val input1 = answer.getInput() ?: continue
                            val input2 = question.getInput() ?: continue
                            val similarity = calculateSimilarity(input1, input2)
                            // The score must be strictly above 60, so a score of exactly 60 does
                            // not count.
                            if (similarity > 60f) matchCount.element++
                            break
                        }
                    }
                    LoggerRegistry.logger.debug(LogMessage(matchCount, 4, userData))
                    // Needs a strict majority of stored questions: 3 stored need 3/2+1 = 2
                    // matches, 2 stored need both, and 0 stored need 1, so an empty list always
                    // fails.
                    if (matchCount.element >= userData.size / 2 + 1) {
                        debugLog { "LockTT:: verifySecurityQuestion: 验证通过" }
                        EventLogger.logSimpleEvent(null, "security_verify_click_submit_success")
                        AndroidUtils.analytics?.let { it.logEvent("security_verify_click_submit_success", null) }
                        ToastUtils.show(activity.resources.getString(2131952688))
                        val intent = Intent()
                        intent.putExtra("is_verify_success", true)
                        // The calling screen receives result code 301 together with the
                        // is_verify_success extra.
                        activity.setResult(301, intent)
                        activity.finish()
                        return
                    }
                }
                EventLogger.logEvent("security_verify_click_submit_fail", null, LoggerRegistry.logger)
                AndroidUtils.analytics?.let { it.logEvent("security_verify_click_submit_fail", null) }
                ToastUtils.show(activity.resources.getString(2131952686))
            }
        }
    }

    // Builds the message only once and hands it to every registered logger at debug priority
    private inline fun debugLog(message: () -> String) {
        // When the main logger is off this check fails first, so the message lambda never runs.
        if (LoggerRegistry.logger.isEnabled()) {
            var text: String? = null
            for (logger in LoggerRegistry.loggers) {
                // The text is built once, for the first enabled logger; loggers earlier in the
                // list still get a log call, but with null text.
                if (text == null && logger.isEnabled()) {
                    text = message()
                }
                logger.log(3, text, null)
            }
        }
    }

    // Case-insensitive Levenshtein similarity in percent
    private fun calculateSimilarity(str1: String, str2: String): Float {
        val len1 = str1.length
        val len2 = str2.length
        // An empty string on either side scores 0, which also prevents a division by zero below.
        if (len1 == 0 || len2 == 0) return 0f

        // dp[i][j] is the edit distance between the first i chars of str1 and the first j of str2;
        // row and column 0 cost one per char deleted or inserted.
        val dp = Array(len1 + 1) { IntArray(len2 + 1) }
        for (i in 0..len1) dp[i][0] = i
        for (j in 0..len2) dp[0][j] = j

        for (i in 1..len1) {
            val char1 = str1[i - 1]
            for (j in 1..len2) {
                val char2 = str2[j - 1]
                val isDifferent = !char1.equals(char2, ignoreCase = true)
                val cost = if (isDifferent) 1 else 0
                // Takes the cheapest of a deletion, an insertion or a substitution, each costing
                // 1, and a substitution is free when the chars match ignoring case.
                dp[i][j] = min(dp[i - 1][j] + 1, min(dp[i][j - 1] + 1, dp[i - 1][j - 1] + cost))
            }
        }
        // The distance is scaled by the longer length: "Cat" against "cart" has distance 1 and max
        // length 4, giving (1 - 1/4) * 100 = 75.
        return (1 - dp[len1][len2].toFloat() / max(len1, len2)) * 100f
    }

}
