package task

import app.recommend.RecommendPanel
import recommend.RecommendBean

/**
 * Hands a finished recommend fetch to the panel on the main thread: the bean stops loading, and
 * when it is the one for the shown keyword its items go to the adapter.
 */
class ResultTask(
    val bean: RecommendBean,
    val changed: Boolean,
    val panel: RecommendPanel,
    val kind: Int
) : () -> Unit {

    override fun invoke() {
        bean.isLoading = false
        if (bean.search == panel.currentSearchKey && changed) {
            panel.adapter.setItems(bean.itemList)
        }
        panel.updateLoadingState()
    }
}
