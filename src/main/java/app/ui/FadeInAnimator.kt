package app.ui

import com.brisafen.common.view.SubscriptionTab
import logging.LoggerRegistry

/** The subscription-tab listener the home VIP bar is bound with; [kind] names the card that bound it, and it logs the tab it is handed. */
class FadeInAnimator(private val kind: Int) : (SubscriptionTab) -> Unit {
    override fun invoke(tab: SubscriptionTab) = LoggerRegistry.logger.debug { "HomeCardHolder:: startBilling($kind): tab: $tab" }
}
