package nav

import android.view.View
import app.binding2.ActivityPlayerBinding
import app.home.HomePresenter
import app.home.album.HomeController
import app.home2.HomeCardHolder
import app.recommend.RecommendPanel
import billing.SubscriptionManager
import com.brisafen.home.ui.activity.HomeActivity
import tabs.BaseController
import tabs.TabType

/**
 * The home screen's bottom navigation. A tab's controller is built the first time the tab is
 * selected, and its view is added to binding.container. Switching tabs then only changes which
 * view is visible, so every tab keeps its state.
 */
class NavController {
    lateinit var activity: HomeActivity
    lateinit var binding: ActivityPlayerBinding

    // In TabType order: photo, media, recommend, play.
    var navLayouts: List<View> = emptyList()
    var navIcons: List<View> = emptyList()

    var homeController: BaseController? = null
    var homePresenter: BaseController? = null
    var recommendPanel: BaseController? = null
    var cardHolder: BaseController? = null
    var currentController: BaseController? = null
    var currentTab: TabType? = null
    private val tabViews = HashMap<TabType, View>()

    /**
     * Selecting the tab already shown does nothing.
     */
    fun select(tab: TabType) {
        if (tab == currentTab) return
        currentTab = tab
        navLayouts.forEachIndexed { i, view -> view.isSelected = i == tab.ordinal }
        navIcons.forEachIndexed { i, view -> view.isSelected = i == tab.ordinal }

        val controller = controllerFor(tab)
        for ((type, view) in tabViews) {
            view.visibility = if (type == tab) View.VISIBLE else View.GONE
        }
        currentController?.onVisibilityChanged(false)
        currentController = controller
        controller.onVisibilityChanged(true)
    }

    private fun controllerFor(tab: TabType): BaseController {
        val existing = when (tab) {
            TabType.PHOTO -> homeController
            TabType.MEDIA -> homePresenter
            TabType.RECOMMEND -> recommendPanel
            TabType.PLAY -> cardHolder
        }
        if (existing != null) return existing

        val (controller, view) = when (tab) {
            TabType.PHOTO -> HomeController(activity, binding).let { homeController = it; it to it.binding.root }
            TabType.MEDIA -> HomePresenter(activity, binding).let { homePresenter = it; it to it.binding.root }
            TabType.RECOMMEND -> RecommendPanel(activity, binding).let { recommendPanel = it; it to it.binding.root }
            TabType.PLAY -> HomeCardHolder(activity, binding).let { cardHolder = it; it to it.containerView }
        }
        binding.container.addView(view)
        tabViews[tab] = view
        // A tab loads its ads once, when it is first built.
        controller.showBanner(true)
        controller.loadNativeAd(SubscriptionManager.hasPremium)
        return controller
    }
}
