package callbacks

import app.core.logging.DelegateHolder
import logging.LoggerRegistry

/**
 * Ad callbacks of the photo editor, by kind: 8 runs when the edit banner is shown, any other kind
 * when the interstitial after leaving the editor has finished. Each only logs.
 */
class AdResultCallback(val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        if (DelegateHolder.isLoggable()) {
            var message: String? = null
            for (tree in LoggerRegistry.trees) {
                if (message == null && DelegateHolder.isLoggable()) {
                    message = if (kind == 8) "ImageEditTT:: showBannerAd: to show" else "ImageEditTT:: finish: getInterstitialPlayback finish"
                }
                tree.log(3, message, null)
            }
        }
        return Unit
    }
}
