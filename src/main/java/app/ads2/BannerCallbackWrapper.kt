package app.ads2

import android.view.ViewGroup

/**
 * Binds the container and slot so callers only supply the bean. Showing is handed to
 * NativeAdManager.
 */
internal class BannerCallbackWrapper(
    private val container: ViewGroup,
    private val slotId: Int,
    private val userCallback: (NativeAdBean) -> Unit
) : (NativeAdBean) -> Unit {

    override fun invoke(bean: NativeAdBean) {
        NativeAdManager.showInContainer(container, slotId, bean, userCallback)
    }

}
