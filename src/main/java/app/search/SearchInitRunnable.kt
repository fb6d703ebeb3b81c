/*
 * Runs deferred setup on the recommend search screen: mode 0 fills the input from the launching
 * intent, and any other mode shows the keyboard on it.
 */
package app.search

import com.brisafen.home.ui.recommend.search.RecommendSearchActivity
import app.wallpaper.util.WallpaperHelper

class SearchInitRunnable(
    @JvmField val target: RecommendSearchActivity,
    @JvmField val mode: Int
) : Runnable {
    override fun run() {
        when (mode) {
            0 -> {
                val value: String? = this.target.getIntent().getStringExtra("search_key")
                this.target.binding.searchInput.setText(value)
                // Text is selected only when it is non-empty, so the first keystroke replaces the
                // prefilled value. updateClearButton then brings the clear button in line with the
                // new text.
                if (value != null && value.length > 0) {
                    this.target.binding.searchInput.selectAll()
                }
                this.target.updateClearButton()
            }

            else -> WallpaperHelper.showKeyboard(this.target.binding.searchInput)
        }
    }
}
