/*
 * Turns a click on a CommonEditTopView top-bar control into an analytics event plus an action code
 * for the view's clickListener. The kind given at construction picks the branch. Kinds 0 to 4 send
 * codes 2, 3, 4, 5 and 7, and any other kind except 5 sends code 1. Kind 5 sends no code and opens
 * a MorePopupWindow under the third button instead. Each branch reads the view's extras at click
 * time and uses them as the event bundle.
 */
package ui.popup2

import app.action.ActionDispatcher
import android.view.View
import com.brisafen.common.view.CommonEditTopView
import events.EventLogger
import loggers.LoggerRegistry
import app.core.firebase.AndroidUtils

// kind selects which edit action of the top bar this listener handles
class EditTopClickListener(
    @JvmField val view: CommonEditTopView,
    @JvmField val kind: Int,
) : View.OnClickListener {

    /**
     * Every kind logs its event to EventLogger, and also to Firebase analytics when that is
     * available. Then it passes an action code to clickListener, and a null callback is skipped.
     */
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                // Extras are read on every click, so the bundle reflects the view's state at that
                // moment rather than at construction.
                val bundle = view.extras
                EventLogger.logEvent("edit_restore", bundle, LoggerRegistry.DEFAULT)
                val analytics = AndroidUtils.firebaseAnalytics
                if (analytics != null) {
                    analytics.logEvent("edit_restore", bundle)
                }
                view.clickListener?.invoke(2)
            }
            1 -> {
                val bundle = view.extras
                EventLogger.logEvent("edit_remove", bundle, LoggerRegistry.DEFAULT)
                val analytics = AndroidUtils.firebaseAnalytics
                if (analytics != null) {
                    analytics.logEvent("edit_remove", bundle)
                }
                view.clickListener?.invoke(3)
            }
            2 -> {
                val bundle = view.extras
                EventLogger.logEvent("edit_move", bundle, LoggerRegistry.DEFAULT)
                val analytics = AndroidUtils.firebaseAnalytics
                if (analytics != null) {
                    analytics.logEvent("edit_move", bundle)
                }
                view.clickListener?.invoke(4)
            }
            3 -> {
                val bundle = view.extras
                EventLogger.logEvent("edit_copy", bundle, LoggerRegistry.DEFAULT)
                val analytics = AndroidUtils.firebaseAnalytics
                if (analytics != null) {
                    analytics.logEvent("edit_copy", bundle)
                }
                view.clickListener?.invoke(5)
            }
            4 -> {
                val bundle = view.extras
                EventLogger.logEvent("edit_delete", bundle, LoggerRegistry.DEFAULT)
                val analytics = AndroidUtils.firebaseAnalytics
                if (analytics != null) {
                    analytics.logEvent("edit_delete", bundle)
                }
                // Delete sends 7; no branch here sends 6.
                view.clickListener?.invoke(7)
            }
            5 -> {
                val bundle = view.extras
                EventLogger.logEvent("edit_more", bundle, LoggerRegistry.DEFAULT)
                val analytics = AndroidUtils.firebaseAnalytics
                if (analytics != null) {
                    analytics.logEvent("edit_more", bundle)
                }
                // This layout is the anchor the menu drops down from.
                val layout = view.binding.thirdButtonLayout
                // Any popup already stored is dismissed first, which starts its exit animation, so
                // two menus are not left open at once.
                view.morePopup?.dismiss()
                val activity = view.activity
                // With a null activity the stored popup is not replaced, and the show call below
                // acts on whatever popup is stored, if any.
                if (activity != null) {
                    // The single flag is true whenever selectedCount is not exactly 1: with 0 or 3
                    // selected it is true, and with 1 selected it is false. ActionDispatcher(11,
                    // view) becomes the menu's callback.
                    view.morePopup = MorePopupWindow(
                        activity,
                        view.selectable,
                        view.isInvestigate,
                        view.mediaData?.isImage == true,
                        view.triple,
                        view.selectedCount != 1,
                        ActionDispatcher(11, view)
                    )
                }
                // In mode 0 this places the menu left of the layout by the layout's width and
                // plays the enter animation.
                view.morePopup?.showAsDropDown(layout)
            }
            else -> {
                // Reached for kind 6 and for any other value, negative ones included, all treated
                // as close.
                val bundle = view.extras
                EventLogger.logEvent("edit_close", bundle, LoggerRegistry.DEFAULT)
                val analytics = AndroidUtils.firebaseAnalytics
                if (analytics != null) {
                    analytics.logEvent("edit_close", bundle)
                }
                view.clickListener?.invoke(1)
            }
        }
    }
}
