package com.applovin.impl.communicator

import app.folder.medialist.GalleryMenuSheet
import app.media.bridge.CollectManager
import billing.BillingFlow
import com.brisafen.common.advert.nativepage.NativeScreenActivity
import com.brisafen.common.media.data.MediaData
import com.google.android.gms.internal.measurement.C1_2
import ui.popup.FileActionPopup
import ui.popup2.MorePopupWindow

/**
 * App runnables that the optimizer merged into this class; kind picks the one and target is what
 * it acts on. Kind 24 (ChatActivity) is not written here: nothing
 * in its callers says what it runs.
 */
class b_2(@JvmField val kind: Int, @JvmField val target: Any?) : Runnable {
    override fun run() {
        when (kind) {
            // The native page's skip countdown: updateSkipText posts this again until 5 s have passed.
            15 -> (target as NativeScreenActivity).updateSkipText()
            // The end of the popups' 145 ms exit animations: the real dismiss.
            16 -> FileActionPopup.stopAnimationAndDismiss(target as FileActionPopup)
            22 -> MorePopupWindow.finishDismissAlt2(target as MorePopupWindow)
            // The gallery menu closes 300 ms after a pin toggle, so the new pin state shows first.
            17 -> C1_2.p(target as GalleryMenuSheet)
            // The collect store follows the item's collect flag, on CollectManager's worker thread.
            // BillingFlow's product-details task; target is the callback for both lists.
            25 -> BillingFlow.queryProductDetails(target as Function2<Any?, Any?, Any?>?)
            23 -> {
                val mediaData = target as MediaData
                if (mediaData.isCollect) {
                    CollectManager.collectStore?.insert(mediaData)
                } else {
                    CollectManager.collectStore?.delete(mediaData)
                }
            }
        }
    }
}
