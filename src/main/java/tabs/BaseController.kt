package tabs

/**
 * Base of the four home tab controllers. Each tab overrides only the calls it handles; the others
 * do nothing.
 */
abstract class BaseController {

    /**
     * HomeActivity calls this on the shown tab on every resume.
     */
    open fun refresh() {}

    open fun showBanner(z: Boolean) {}

    open fun loadNativeAd(isSubscribe: Boolean) {}

    /**
     * NavController calls this with true when the tab is shown and with false when another tab
     * replaces it.
     */
    open fun onVisibilityChanged(visible: Boolean) {}
}
