/*
 * Lets the user type or pick a search query and returns it to the calling screen as the activity
 * result. onCreate connects the input field to a suggestion adapter and to listener classes that
 * each get this activity and an integer code. Those listeners lead to finishWithSearch, which puts
 * the text under search_key with RESULT_FIRST_USER and closes the screen. finish always hides the
 * keyboard and turns off the closing animation.
 */
package com.brisafen.home.ui.recommend.search

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import base.BaseActivity
import app.binding2.ItemSearchBinding
import com.bumptech.glide.d_2
import com.google.android.gms.internal.play_billing.B_2
import com.brisafen.home.R
import app.core.firebase.AndroidUtils
import app.wallpaper.util.WallpaperHelper
import app.core.logging.DelegateHolder
import logregistry.LoggerRegistry
import app.search.SearchClickListener
import app.search.SearchEditorListener
import app.search.SearchInitRunnable
import app.search.SearchTextWatcher
import app.search.SuggestionAdapter
import app.search.SuggestionClickListener
import app.text.StringFormatter
import eventlog.EventLogger

class RecommendSearchActivity : BaseActivity() {

    companion object {
        const val defaultCode = 0
    }

    /**
     * Assigned in onCreate; reading it earlier, including through finish, throws.
     */
    lateinit var binding: ItemSearchBinding

    /**
     * A null text is still stored, so the caller gets a search_key extra that holds null.
     */
    fun finishWithSearch(text: String?) {
        if (DelegateHolder.isLoggable()) {
            // the message is built once, by the first logger that accepts it
            var message: String? = null
            for (logger in LoggerRegistry.loggers) {
                if (message == null && DelegateHolder.isLoggable()) {
                    message = StringFormatter.concat("RecommendTT:: finishSearch: text: ", text)
                }
                logger.log(3, message, null)
            }
        }
        val intent = Intent()
        intent.putExtra("search_key", text)
        setResult(RESULT_FIRST_USER, intent)
        finish()
    }

    /**
     * A null editable counts as empty, so iconLeft shows only when at least one character has been
     * typed.
     */
    fun updateClearButton() {
        val editableText: CharSequence? = binding.searchInput.editableText
        val i = editableText != null && editableText.length > 0
        binding.iconLeft.visibility = if (i) View.VISIBLE else View.GONE
    }

    override fun finish() {
        // The keyboard is hidden before the activity finishes.
        WallpaperHelper.hideKeyboard(binding.searchInput)
        super.finish()
        // Called after super.finish, overridePendingTransition(0, 0) removes the exit animation.
        overridePendingTransition(0, 0)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyBarColors(B_2.k(this, R.attr.colorBackground), B_2.k(this, R.attr.foregroundColor))
        binding = DataBindingUtil.setContentView(this, R.layout.recommend_search_activity)
        d_2.G(this, binding.root)
        EventLogger.logEventTo("recommend_search_show", null, LoggerRegistry.main)
        val analytics = AndroidUtils.analytics
        if (analytics != null) {
            analytics.logEvent("recommend_search_show", null)
        }
        binding.searchInput.setDropDownAnchor(R.id.toolbar)
        val suggestionAdapter = SuggestionAdapter(this)
        binding.searchInput.setAdapter(suggestionAdapter)
        binding.searchInput.setOnItemClickListener(SuggestionClickListener(this, suggestionAdapter))
        // The same runnable class runs twice: code 0 once the view is laid out and code 1 after
        // 300 ms.
        binding.searchInput.post(SearchInitRunnable(this, defaultCode))
        binding.searchInput.postDelayed(SearchInitRunnable(this, 1), 300)
        // Three click targets share SearchClickListener and are told apart by codes 0, 1 and 2,
        // all with the same 100L argument.
        B_2.E(binding.iconLeft, 100L, SearchClickListener(this, defaultCode))
        B_2.E(binding.titleText, 100L, SearchClickListener(this, 1))
        binding.searchInput.requestFocus()
        binding.searchInput.addTextChangedListener(SearchTextWatcher(defaultCode, this))
        B_2.E(binding.iconRight, 100L, SearchClickListener(this, 2))
        binding.searchInput.setOnEditorActionListener(SearchEditorListener(this))
    }

    // FinishWithSearch under the name SearchEditorListener calls
    fun search(text: String?) = finishWithSearch(text)
}
