/*
 * Handles clicks on the screen where the user sets up security questions, with kind choosing the
 * action: hide the soft keyboard, close the screen, open a tip dialog, or save the answers. Saving
 * keeps only the questions that have input and needs at least two of them. It then replaces the
 * stored set: the previous list read from B_2.c goes through the Room DAO, the new list is
 * assigned back and inserted, and the activity finishes. Database work blocks the calling thread,
 * and a failure only posts true to BaseApplication.failureState.
 */
package app.lock.listeners

import android.view.View
import android.view.inputmethod.InputMethodManager
import app.prompt.ImageDialog
import com.google.android.gms.internal.measurement.C1_2
import com.google.android.gms.internal.play_billing.B_2
import com.brisafen.common.BaseApplication
import com.brisafen.lock.LockSecurityActivity
import com.brisafen.user.bean.SecurityQuestion
import com.brisafen.user.database.SecurityQuestionDatabase
import com.brisafen.user.database.SecurityQuestionDatabase_Impl
import dbops.DaoBlock
import androidx.room.util.performBlocking
import logging.LoggerRegistry
import toast.ToastUtils
import app.core.firebase.AndroidUtils
import analytics.EventLogger

class SecurityQuestionClickListener(private val activity: LockSecurityActivity, private val kind: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                // Flag 0 passes no extra hide options, and the token comes from the activity's
                // decor view, whichever field has focus.
                val inputMethodManager = activity.getSystemService("input_method") as InputMethodManager?
                inputMethodManager?.hideSoftInputFromWindow(activity.window.decorView.windowToken, 0)
            }
            1 -> activity.finish()
            2 -> activity.finish()
            3 -> {
                val activity = activity
                // A dialog kept from an earlier tap is handed to C1_2.p before the field is
                // overwritten, so the activity tracks only one dialog at a time.
                activity.imageDialog?.let { C1_2.p(it) }
                val imageDialog = ImageDialog(activity)
                activity.imageDialog = imageDialog
                C1_2.q(imageDialog)
                EventLogger.logEvent("security_question_click_tip", null, LoggerRegistry.logger)
                AndroidUtils.analytics?.let { it.logEvent("security_question_click_tip", null) }
            }
            else -> {
                val activity = activity
                // Drops blank questions; for example, three questions with one left empty leave
                // two, which passes the check below.
                val validQuestions = activity.questions.filter { !it.isEmptyInput() }.toMutableList()
                // With fewer than two filled answers the click does nothing at all: no toast, no
                // save, and the screen stays open.
                if (validQuestions.size >= 2) {
                    EventLogger.logEvent("security_question_click_SUBMIT", null, LoggerRegistry.logger)
                    AndroidUtils.analytics?.let { it.logEvent("security_question_click_SUBMIT", null) }
                    // The toast appears before any write, so it shows even when a write later
                    // fails.
                    ToastUtils.show(activity.resources.getString(2131952440))
                    // Remove the previously stored questions before saving the new ones
                    (B_2.c.questions as List<SecurityQuestion>?)?.let { existing ->
                        val repository = SecurityQuestionDatabase.instance!!.repository
                        // runCatching keeps a database error from crashing the click, so the
                        // insert below still runs after a failed removal.
                        val result = runCatching {
                            val dao = repository.dao
                            performBlocking(dao.database as SecurityQuestionDatabase_Impl, false, true, DaoBlock(dao, 24, existing))
                        }
                        if (result.exceptionOrNull() != null) {
                            BaseApplication.failureState.postValue(true)
                        }
                    }
                    // The in-memory list takes the new answers before the insert, so it holds them
                    // even if the insert fails.
                    B_2.c.questions = validQuestions
                    val repository = SecurityQuestionDatabase.instance!!.repository
                    val result = runCatching {
                        val dao = repository.dao
                        performBlocking(dao.database as SecurityQuestionDatabase_Impl, false, true, DaoBlock(dao, 23, validQuestions))
                    }
                    if (result.exceptionOrNull() != null) {
                        BaseApplication.failureState.postValue(true)
                    }
                    // The screen closes whether or not either write succeeded.
                    activity.finish()
                }
            }
        }
    }

}
