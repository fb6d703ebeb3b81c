package scroll

import androidx.recyclerview.widget.RecyclerView
import app.recommend.RecommendPanel

/**
 * Loads the next recommend page when the list is scrolled near its end and no load is running.
 */
class ScrollListener(val kind: Int, val panel: RecommendPanel) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // Only downward scrolls can reach the end.
        if (dy <= 0) return
        val searchKey = panel.currentSearchKey ?: return
        val bean = RecommendPanel.searchCache[searchKey] ?: return
        if (bean.isLoading) return
        val last = panel.layoutManager.findLastVisibleItemPositions(null).maxOrNull() ?: return
        // Six items before the end, the next page is requested into the same bean.
        if (last >= panel.adapter.itemCount - 6) {
            panel.loadSearch(searchKey, false)
        }
    }
}
