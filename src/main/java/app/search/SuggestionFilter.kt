/*
 * Filters saved search items for the suggestion list through Android's Filter flow.
 * performFiltering builds the matching list off the main thread, and publishResults copies it into
 * the adapter and redraws on the main thread. Every run reloads the full list from
 * SearchRepository for the adapter's activity, so filtering never narrows an earlier result.
 */
package app.search

import android.widget.Filter
import app.dispatch3.SearchRepository
import app.core.logging.DelegateHolder
import logregistry.LoggerRegistry
import logger.Logger

class SuggestionFilter(@JvmField val adapter: SuggestionAdapter) : Filter() {
    override fun performFiltering(constraint: CharSequence?): FilterResults {
        val result = FilterResults()
        val filtered: ArrayList<SearchTextItem> =
            ArrayList<SearchTextItem>()
        // Each log block builds its message once and sends it at level 3 to every registered
        // logger.
        if (Logger.isEnabled()) {
            var message: String? = null
            for (entry in LoggerRegistry.loggers) {
                if (message == null) {
                    if (Logger.isEnabled()) {
                        message = ("RecommendTT:: performFiltering: constraint: " + constraint)
                    }
                }
                entry.log(3, message, null)
            }
        }
        // The cast expects load to return an ArrayList of SearchTextItem and throws otherwise.
        for (item: SearchTextItem in SearchRepository.load(this.adapter.activity) as ArrayList<SearchTextItem>) {
            // A null or empty constraint keeps every item. Otherwise the test is a case-sensitive
            // substring match, so "Cat" matches "Cats" but not "cat".
            if (constraint != null && constraint.length > 0) {
                if (item.title.contains(constraint)) {
                    filtered.add(item)
                }
            } else {
                filtered.add(item)
            }
        }
        if (Logger.isEnabled()) {
            var message: String? = null
            for (entry in LoggerRegistry.loggers) {
                if (message == null) {
                    if (Logger.isEnabled()) {
                        message = "RecommendTT:: performFiltering: data: " + filtered
                    }
                }
                entry.log(3, message, null)
            }
        }
        result.values = filtered
        result.count = filtered.size
        return result
    }

    override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
        if (Logger.isEnabled()) {
            var message: String? = null
            for (entry in LoggerRegistry.loggers) {
                if (message == null) {
                    if (Logger.isEnabled()) {
                        message = "RecommendTT:: publishResults: values: " + results?.values
                    }
                }
                entry.log(3, message, null)
            }
        }
        // Null results or values leave the current list as it is. Otherwise the list is replaced,
        // and any entry that is not a SearchTextItem is dropped.
        if (results != null && results.values != null) {
            val resultList: ArrayList<*> = results.values as ArrayList<*>
            this.adapter.items.clear()
            for (o: Any? in resultList) {
                if (o is SearchTextItem) {
                    this.adapter.items.add(o)
                }
            }
            this.adapter.notifyDataSetChanged()
        }
    }

    override fun convertResultToString(resultValue: Any?): CharSequence {
        // Items convert to their title; any other value falls back to Filter's default conversion.
        if (resultValue == null || resultValue !is SearchTextItem) {
            return super.convertResultToString(resultValue)
        }
        val item: SearchTextItem = resultValue
        return item.title
    }
}
