/*
 * Submits the tapped suggestion: the title at the clicked position in the adapter's items is
 * passed to finishWithSearch.
 */
package app.search

import android.view.View
import android.widget.AdapterView
import com.brisafen.home.ui.recommend.search.RecommendSearchActivity

class SuggestionClickListener(@JvmField val activity: RecommendSearchActivity, @JvmField val adapter: SuggestionAdapter) : AdapterView.OnItemClickListener {
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        this.activity.finishWithSearch((this.adapter.items.get(position) as SearchTextItem).title)
    }
}
