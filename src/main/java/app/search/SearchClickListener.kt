/*
 * Handles three clicks on the recommend search screen, chosen by mode: clearing the input,
 * cancelling the search, or submitting the typed text.
 */
package app.search

import android.text.Editable
import android.view.View
import app.core.firebase.AndroidUtils
import com.google.firebase.analytics.FirebaseAnalytics
import com.brisafen.home.ui.recommend.search.RecommendSearchActivity
import logregistry.LoggerRegistry
import analytics.EventLogger

class SearchClickListener(@JvmField val activity: RecommendSearchActivity, @JvmField val mode: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (mode) {
            0 -> {
                this.activity.binding.searchInput.setText("")
            }

            1 -> {
                // The cancel event goes to EventLogger and, when an analytics instance exists,
                // also to Firebase Analytics, before the screen closes.
                EventLogger.logEvent("recommend_search_cancel", null, LoggerRegistry.root)
                val analytics: FirebaseAnalytics? = AndroidUtils.analytics
                if (analytics != null) {
                    analytics.logEvent("recommend_search_cancel", null)
                }
                this.activity.finish()
            }

            else -> {
                // Every mode other than 0 and 1 ends up here. A null Editable is submitted as an
                // empty string, so finishWithSearch always gets non-null text.
                val text: Editable? = this.activity.binding.searchInput.getText()
                var searchText:String
                if (text != null) {
                    searchText = text.toString()
                } else {
                    searchText = ""
                }
                this.activity.finishWithSearch(searchText)
            }
        }
    }
}
