package app.ads2

import android.view.ViewGroup

/**
 * A native ad request waiting for its ad: the container and layout to show it in, and the
 * callback that hears whether it showed. NativeAdManager keeps one per unit id.
 */
class BannerCallbackWrapper(
    val container: ViewGroup,
    val layoutRes: Int,
    val callback: ((Boolean) -> Unit)?
)
