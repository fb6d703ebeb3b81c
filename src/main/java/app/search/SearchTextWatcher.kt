/*
 * Reacts to edits on four different screens through one TextWatcher class; mode selects both the
 * branch and the type that target is cast to. Only afterTextChanged does real work. It refreshes a
 * clear button, resets an error colour, forwards text to a listener, or filters home folders and
 * updates their adapter. onTextChanged only logs, and only for mode 2; beforeTextChanged does
 * nothing. If target is the wrong type for its mode, the first edit fails with ClassCastException.
 */
package app.search

import android.text.Editable
import android.text.TextWatcher
import app.home.HomeAdapter
import app.home.HomePresenter
import com.google.android.gms.internal.play_billing.B_2
import com.brisafen.common.view.CommonSearchTopView
import com.brisafen.home.ui.recommend.search.RecommendSearchActivity
import com.brisafen.lock.EmailChooseActivity
import app.core.logging.DelegateHolder
import logregistry.LoggerRegistry
import ui.popup2.TextChangeLog
import logger.Logger

// mode picks the screen: 0 recommend search, 1 email form, 2 common search bar, otherwise home search
class SearchTextWatcher(
    @JvmField val mode: Int,
    @JvmField val target: Any
) : TextWatcher {
    public override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        when (mode) {
            0, 1 -> {}
            2 -> {
                // Logs the change position, the removed and inserted lengths, and the new text,
                // for the common search bar only.
                Logger.debug(TextChangeLog(start, before, count, s))
            }

            else -> {}
        }
    }

    public override fun beforeTextChanged(
        s: CharSequence,
        start: Int,
        count: Int,
        after: Int
    ) {
        var direction: Int = this.mode
    }

    public override fun afterTextChanged(s: Editable) {
        when (mode) {
            // Recommend search refreshes its clear button through updateClearButton after each
            // edit.
            0 -> {
                (target as RecommendSearchActivity).updateClearButton()
            }

            1 -> {
                val activity2: EmailChooseActivity = target as EmailChooseActivity
                // The flag is cleared on the first edit after an error, so the colour is reset
                // once per error rather than on every keystroke.
                if (activity2.showError) {
                    activity2.showError = false
                    // The colour is the int that B_2.k returns for this activity and a fixed
                    // resource number.
                    val color: Int = B_2.k(activity2, 2130968982)
                    activity2.binding.input.setTextColor(color)
                }
            }

            2 -> {
                val activity: CommonSearchTopView = target as CommonSearchTopView
                if (Logger.isEnabled()) {
                    var message: String? = null
                    for (entry in LoggerRegistry.loggers) {
                        if (message == null) {
                            if (Logger.isEnabled()) {
                                message = "initListener: afterTextChanged text: " + activity.binding.editInput.getText()
                            }
                        }
                        entry.log(3, message, null)
                    }
                }
                // The listener is optional; without one the edit is only logged. When present, it
                // gets the text as a String, not as the Editable.
                val textChangedListener = activity.textChangedListener
                if (textChangedListener != null) {
                    textChangedListener.invoke(
                        java.lang.String.valueOf(
                            activity.binding.editInput.getText()
                        )
                    )
                }
            }

            else -> {
                val homePresenter: HomePresenter = target as HomePresenter
                val text: String = java.lang.String.valueOf(homePresenter.binding.etSearch.getText())
                val list =
                    homePresenter.getViewModel().filterFolders(text)
                val adapter: HomeAdapter? = homePresenter.adapter
                if (adapter != null) {
                    // A null result keeps the old folder list but still redraws. A non-null result
                    // is copied into a new ArrayList, so the adapter holds its own list.
                    if (list != null) {
                        adapter.folders = ArrayList(list)
                    }
                    adapter.notifyDataSetChanged()
                }
                if (Logger.isEnabled()) {
                    var message: String? = null
                    for (entry in LoggerRegistry.loggers) {
                        if (message == null) {
                            if (Logger.isEnabled()) {
                                message = ("initListener: afterTextChanged text: " + text)
                            }
                        }
                        entry.log(3, message, null)
                    }
                }

                val error = homePresenter.binding.ivSearchClose
                // Whether the text is non-empty is passed to B_2.M, and the result becomes the
                // close icon's visibility.
                val visibility: Int = B_2.M(text.length > 0)
                error.visibility = visibility
            }
        }
    }

    private fun ignoreChange(
        start: Int,
        before: Int,
        count: Int,
        s: CharSequence
    ) {
    }

    private fun skipChange(
        start: Int,
        before: Int,
        count: Int,
        s: CharSequence
    ) {
    }

    private fun noopChange(
        start: Int,
        before: Int,
        count: Int,
        s: CharSequence
    ) {
    }

    private fun emptyChange(
        start: Int,
        before: Int,
        count: Int,
        s: CharSequence
    ) {
    }

    private fun unusedChange(
        start: Int,
        before: Int,
        count: Int,
        s: CharSequence
    ) {
    }

    private fun blankChange(
        start: Int,
        before: Int,
        count: Int,
        s: CharSequence
    ) {
    }

    private fun idleChange(
        start: Int,
        before: Int,
        count: Int,
        s: CharSequence
    ) {
    }
}
