/*
 * Switches the vault screen between an all-media view, a folder view and a blank view that shows
 * when the vault's all-folder has no media. refresh counts that media through FolderManager and
 * calls switchPage. switchPage picks the outgoing and incoming views, saves the chosen page in
 * preferences, and either applies the change at once through applyPage or runs a 200 ms linear
 * transition. currentPage, isEmpty and animator are the state shared by these calls.
 */
package pageswitch

import android.animation.ValueAnimator
import android.view.View
import android.view.animation.LinearInterpolator
import ui.gesture.AnimationUpdateHandler
import callback.ActionSupplier
import com.google.android.gms.internal.play_billing.B_2
import com.brisafen.common.media.data.FolderData
import com.brisafen.common.media.data.MediaData
import frame.view.check.CheckImageView
import app.core.logging.DelegateHolder
import app.dispatch2.ChangeObserver
import logging.LoggerRegistry
import app.media.folder.FolderManager
import pageselect.PageSelectedHandler
import secretui.PageChangedCallback
import app.core.prefs.StorageUtil
import app.cardcallback.CardStateListener
import switcher.SwitchClickHandler
import java.util.Vector

class SecretPageSwitcher(
    val switchView: CheckImageView,
    val addButton: View,
    val allView: View,
    val folderView: View,
    val blankView: View,
    val uninstallTipView: View,
    val onChanged: PageChangedCallback,
    val onPageSelected: PageSelectedHandler
) {
    var animator: ValueAnimator? = null
    /**
     * Restores the last chosen page: a stored true means the folder page, otherwise the all page.
     */
    var currentPage: PageType = if (StorageUtil.get(
            false,
            "last_use_page"
        ) as Boolean
    ) PageType.FOLDER else PageType.ALL
    /**
     * Starts true, so the blank view counts as the current view until the first refresh.
     */
    var isEmpty = true
    /** Refreshes on every change of the vault's folders; the screen removes it when it is destroyed. */
    val folderObserver = ChangeObserver(6, this)

    init {
        if (DelegateHolder.isLoggable()) {
            for (logger in LoggerRegistry.delegates) {
                logger.log(3, "SecretAllViewModelTT:: init: allFolderData: null", null)
            }
        }
        FolderManager.persister.observeForever(folderObserver)
        switchView.setOnClickListener(SwitchClickHandler(21, this))
        // Forced, because with isEmpty already true an empty vault would otherwise hit
        // switchPage's early return and no view would be set up.
        refresh(true)
    }

    fun refresh(force: Boolean) {
        val data: FolderData? = FolderManager.getSecretAllFolder()
        val mediaList: Vector<MediaData>? = data?.mediaList

        // A missing all-folder or media list counts as zero media, so the blank view is chosen.
        val size: Int = mediaList?.size ?: 0

        if (DelegateHolder.isLoggable()) {
            for (logger in LoggerRegistry.delegates) {
                logger.log(3, "onFolderListListener: mediaListSize: $size", null)
            }
        }

        val noMedia = size == 0
        switchPage(currentPage, noMedia, false, force)
    }

    fun applyPage(oldView: View, newView: View, pageType: PageType) {
        DelegateHolder.debug(ActionSupplier(oldView, newView, pageType, 7))
        oldView.visibility = View.GONE
        newView.visibility = View.VISIBLE
        // The incoming view ends fully opaque, whatever alpha it had before.
        newView.alpha = 1f

        // The switch, tip and add button are given !isEmpty while the blank view is given isEmpty.
        switchView.visibility = B_2.M(!isEmpty)
        blankView.visibility = B_2.M(isEmpty)
        uninstallTipView.visibility = B_2.M(!isEmpty)
        switchView.setCheck(pageType == PageType.FOLDER)
        addButton.visibility = B_2.M(!isEmpty)
        onPageSelected.invoke(pageType)
    }


    fun switchPage(
        pageType: PageType,
        empty: Boolean,
        animated: Boolean,
        force: Boolean
    ) {
        DelegateHolder.debug(PageSwitchLog(pageType, empty, animated, force))
        // Skips when not forced, emptiness is unchanged, and either the vault is empty (blank view
        // either way) or the page is the same; e.g. non-empty on ALL asked for FOLDER goes on.
        if (!force && this.isEmpty == empty && (empty || currentPage == pageType)) {
            return
        }

        // The outgoing view is taken from the state before it is overwritten below, so this has to
        // stay ahead of those assignments.
        val oldView = if (this.isEmpty) {
            blankView
        } else {
            when (currentPage) {
                PageType.ALL -> allView
                PageType.FOLDER -> folderView
            }
        }
        val newView = if (empty) {
            blankView
        } else {
            when (pageType) {
                PageType.ALL -> allView
                PageType.FOLDER -> folderView
            }
        }

        this.isEmpty = empty
        currentPage = pageType

        onChanged.invoke()

        val isFolderPage = pageType == PageType.FOLDER
        // The page is stored even when the blank view is shown, so the choice survives the vault
        // being empty.
        StorageUtil.putPref(isFolderPage, "last_use_page")

        // Any running transition is cancelled before a new one starts.
        animator?.cancel()
        if (animated) {
            // A 200 ms linear run from 0 to 1; AnimationUpdateHandler gets each frame with both
            // views and PageAnimatorListener gets its lifecycle events.
            val valueAnimator = ValueAnimator.ofFloat(0f, 1f)
            animator = valueAnimator
            valueAnimator.duration = 200
            valueAnimator.interpolator = LinearInterpolator()
            valueAnimator.addUpdateListener(
                AnimationUpdateHandler(
                    oldView,
                    4,
                    newView
                )
            )
            valueAnimator.addListener(
                PageAnimatorListener(
                    this,
                    oldView,
                    newView,
                    pageType,
                    oldView,
                    newView
                )
            )
            valueAnimator.start()
        } else {
            // Without animation the views are swapped at once.
            applyPage(oldView, newView, pageType)
        }
    }
}
