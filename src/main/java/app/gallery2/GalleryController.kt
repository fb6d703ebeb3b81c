/*
 * Drives a media viewer screen: it attaches a GalleryPagerAdapter over dataFactory.mediaList to
 * the ViewPager, decides which action rows to show from folderType, pageType and isSecret, and
 * binds the toolbar click handlers. Construction runs in order: load the data, show the banner,
 * jump to startIndex, then updateControls for the current page, so the pager holds the list before
 * the index is set. refreshAdapter copies the list and finishes the activity when it is empty.
 * updateControls re-reads the current page and starts a date coroutine for its item. detach clears
 * the page listeners.
 */
package app.gallery2

import android.view.View
import android.view.WindowManager
import app.actionmenu.MediaInfoDialog
import app.coroutines.CoroutineLauncher
import app.core.prefs.StorageUtil
import app.databinding2.CardItemBinding
import app.dialogs.CountdownDialog
import app.executor.AppExecutors
import app.gallery.player.GalleryPagerAdapter
import app.lock.listeners.LogMessageSupplier
import app.logging.LoggerRegistry
import app.media.actions.AdConfigSupplier
import app.media.actions.PagerListener
import app.secret.listeners.GalleryData
import ads.AdTypeResolver
import ads.InterstitialManager
import config.RemoteConfig
import com.google.android.gms.internal.play_billing.B_2
import com.brisafen.gallery.GalleryActivity
import ui.popup.FileActionPopup

class GalleryController(
    @JvmField val activity: GalleryActivity,
    @JvmField val binding: CardItemBinding,
    @JvmField val dataFactory: GalleryData
) {
    /**
     * Read once when the class loads, with 2 as the default for play_key; later changes to that
     * preference are not seen.
     */
    companion object {
        @JvmField
        val playKey: Int = StorageUtil.getPref(2, "play_key")
    }

    @JvmField
    val adapter: GalleryPagerAdapter?

    @JvmField
    var infoDialog: CountdownDialog? = null
    @JvmField
    var infoSheet: MediaInfoDialog? = null
    @JvmField
    var menuHelper: FileActionPopup? = null

    init {
        // backCallback is created first but is added to activity.functionCallbacks only after the
        // pager and controls are set up.
        val backCallback = GalleryCallback(this, 0)
        if (LoggerRegistry.logger.isEnabled()) {
            var message: String? = null
            for (tree in LoggerRegistry.loggers) {
                if (message == null && tree.isEnabled()) {
                    message = "HomeActivityTT:: setGalleryAdapter: curPlayer: $playKey"
                }
                tree.log(3, message, null)
            }
        }
        val clickCallback = GalleryCallback(this, 2)
        val itemCallback = WallpaperActionFunction(this, 0)
        adapter = GalleryPagerAdapter(activity, dataFactory.folderType, clickCallback, itemCallback)
        val viewPager = binding.viewPager
        viewPager.adapter = adapter

        // With folderType 0, collect is hidden, restore shows only for secret data, and more and
        // unlock show only for other data. With any other type, pageType 5 shows restore and hides
        // collect and more, and unlock is always hidden. Example: folderType 1 with pageType 5
        // shows only restore.
        val showCollect = when (dataFactory.folderType) {
            0 -> false
            else -> dataFactory.pageType != 5
        }
        binding.llCollectParent.visibility = B_2.M(showCollect)
        val showRestore = when (dataFactory.folderType) {
            0 -> dataFactory.isSecret()
            else -> dataFactory.pageType == 5
        }
        binding.llRestoreParent.visibility = B_2.M(showRestore)
        val showMore = when (dataFactory.folderType) {
            0 -> !dataFactory.isSecret()
            else -> dataFactory.pageType != 5
        }
        binding.llMoreParent.visibility = B_2.M(showMore)
        val showUnlock = when (dataFactory.folderType) {
            0 -> !dataFactory.isSecret()
            else -> false
        }
        binding.llUnlockParent.visibility = B_2.M(showUnlock)

        refreshAdapter()
        showAdBanner()
        val position = dataFactory.startIndex
        // The bounds check skips a negative or too-large startIndex, leaving the pager on its
        // first page; with 3 items only 0 to 2 are accepted.
        if (position >= 0 && position <= dataFactory.mediaList.size - 1) {
            viewPager.setCurrentItem(position, false)
        }
        updateControls()
        activity.functionCallbacks.add(backCallback)
        // Added after setCurrentItem, so the initial jump does not reach this listener.
        viewPager.addOnPageChangeListener(PagerListener(1, this))

        // The second argument, 0 to 9, tells the ten controls' GalleryClickAction instances apart,
        // each bound with the same 100 ms value.
        B_2.E(binding.ivInfo, 100L, GalleryClickAction(this, 2))
        B_2.E(binding.llCollect, 100L, GalleryClickAction(this, 3))
        B_2.E(binding.llUnlock, 100L, GalleryClickAction(this, 4))
        B_2.E(binding.llDelete, 100L, GalleryClickAction(this, 5))
        B_2.E(binding.llRestore, 100L, GalleryClickAction(this, 6))
        B_2.E(binding.llShare, 100L, GalleryClickAction(this, 7))
        B_2.E(binding.llEdit, 100L, GalleryClickAction(this, 8))
        B_2.E(binding.llMore, 100L, GalleryClickAction(this, 9))
        B_2.E(binding.ivRotate, 100L, GalleryClickAction(this, 0))
        B_2.E(binding.ivFullScreen, 100L, GalleryClickAction(this, 1))
    }

    /** Stops listening to the pager before the screen is released. */
    fun detach() {
        binding.viewPager.clearOnPageChangeListeners()
    }

    fun dismissInfoDialog() {
        val dialog = infoDialog
        if (dialog != null && dialog.isShowing) {
            dialog.dismiss()
        }
    }

    fun refreshAdapter() {
        adapter?.let { adapter ->
            adapter.mediaDataList = ArrayList(dataFactory.mediaList)
            adapter.notifyDataSetChanged()
        }
        // This check also runs during construction, so an empty list closes the screen right away.
        if (dataFactory.mediaList.isEmpty()) {
            activity.finish()
        }
    }

    fun updateControls() {
        // Every call first restores the bars before reading the current page.
        setTopBottomVisibility(true)

        val position = binding.viewPager.currentItem
        // getOrNull keeps an out-of-range position from throwing; isImage and isCollect then fall
        // back to false, and no date coroutine starts.
        val mediaData = dataFactory.mediaList.getOrNull(position)
        val isImage = mediaData?.isImage ?: false

        val shouldShowDeleteLayout = dataFactory.folderType != 0 && dataFactory.pageType != 5
        binding.llEditParent.visibility = if (shouldShowDeleteLayout) View.VISIBLE else View.GONE

        binding.ivRotate.visibility = if (isImage) View.VISIBLE else View.GONE

        val shouldShowRenameLayout = if (dataFactory.folderType == 0) !dataFactory.isSecret() else dataFactory.pageType != 5
        // The share row also needs a current item with a non-empty mimeType, on top of the same
        // folder and page rule used for more.
        binding.llShareParent.visibility = if (shouldShowRenameLayout && mediaData != null && !mediaData.mimeType.isNullOrEmpty()) View.VISIBLE else View.GONE

        val isCollected = mediaData?.isCollect ?: false
        binding.checkImage.setCheck(isCollected)

        mediaData?.let {
            // The current item is handed to MediaDateCoroutine through CoroutineLauncher with
            // AppExecutors.executor.
            CoroutineLauncher.launch(AppExecutors.executor, null, MediaDateCoroutine(this, it, null), 3)
        }
    }

    fun setTopBottomVisibility(isVisible: Boolean) {
        if (LoggerRegistry.logger.isEnabled()) {
            var message: String? = null
            for (tree in LoggerRegistry.loggers) {
                if (message == null && tree.isEnabled()) {
                    message = "setTopBottomVisibility: isShow: $isVisible"
                }
                tree.log(3, message, null)
            }
        }

        // Both bars follow isVisible together, and applyFullscreen receives the same flag.
        binding.itemLayout13.visibility = if (isVisible) View.VISIBLE else View.GONE
        binding.rootLayout.visibility = if (isVisible) View.VISIBLE else View.GONE

        activity.applyFullscreen(isVisible)
        // Keeps the screen on while the bars are hidden
        try {
            if (!isVisible) {
                activity.window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            } else {
                activity.window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            }
        } catch (e: Throwable) {
            B_2.d(e)
        }
    }

    fun showAdBanner() {
        val binding = binding
        val activity = activity

        try {
            val isLandscape = activity.isLandscape
            val logger = LoggerRegistry.logger
            if (logger.isEnabled()) {
                var message: String? = null
                for (tree in LoggerRegistry.loggers) {
                    if (message == null && tree.isEnabled()) {
                        message = "HomeActivityTT:: showAdBanner: isHorizontal: $isLandscape"
                    }
                    tree.log(3, message, null)
                }
            }
            // In landscape the ad card is hidden and no banner is requested. In portrait a banner
            // is requested only when remote config enables is_show_gallery_banner, ads are not
            // removed, InterstitialManager is enabled and the resolved ad type reports the unit
            // loaded.
            binding.adCardView.visibility = if (!isLandscape) View.VISIBLE else View.GONE
            if (!isLandscape) {
                logger.logLazy(LogMessageSupplier("is_show_gallery_banner", 12))
                val remoteConfig = RemoteConfig.getInstance()
                if (remoteConfig != null && remoteConfig.getBoolean("is_show_gallery_banner")) {
                    val adType = AdTypeResolver.cache.adUnitIdFive
                    if (!InterstitialManager.isAdsRemoved() && InterstitialManager.enabled &&
                        AdTypeResolver.resolveAdType(adType).isLoaded(adType)
                    ) {
                        val bannerContainer = binding.container
                        InterstitialManager.showBanner(activity, bannerContainer, adType, AdConfigSupplier(23))
                    }
                }
            }
        } catch (e: Throwable) {
            // Failures anywhere in the banner path go to B_2.d, so construction continues without
            // a banner.
            B_2.d(e)
        }
    }

    fun showWallpaperAction(isLockScreen: Boolean) {
        // The chosen string fills wallpaper_confirm_message, and WallpaperActionFunction(this, 3)
        // runs through runWithConfirmation under the action_wallpaper key.
        val actionText = if (isLockScreen) {
            R.string.lock_wallpaper_action
        } else {
            R.string.desktop_group_action
        }

        val confirmationMessage = activity.getString(R.string.wallpaper_confirm_message, activity.getString(actionText))
        activity.runWithConfirmation(
            WallpaperActionFunction(this, 3),
            confirmationMessage,
            "action_wallpaper"
        )
    }
}
