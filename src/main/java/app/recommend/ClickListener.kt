package app.recommend

import android.view.View

/**
 * Clicks of the recommend panel: 0 retries the failed search, 1 and 3 open the search screen
 * empty, 2 (the keyword title) opens it with the shown keyword.
 */
class ClickListener(val panel: RecommendPanel, val kind: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (kind) {
            0 -> panel.currentSearchKey?.let { panel.loadSearch(it, true) }
            2 -> panel.startSearch(panel.currentSearchKey ?: "")
            else -> panel.startSearch("")
        }
    }
}
