package com.brisafen.secret.ui

import ads.AdTypeResolver
import ads.InterstitialManager
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.View
import androidx.databinding.DataBindingUtil
import app.action.TaskInvoker
import app.actions.ActionDispatcher
import app.collage.log.CollageLogMessage
import app.core.base.BaseActivity
import app.core.dialog.ExitDialog
import app.dialog2.UninstallDialog
import app.dialogs.CountdownDialog
import app.dispatch2.ClickDispatcher
import app.media.actions.AdConfigSupplier
import app.media.folder.FolderManager
import app.removebg.handlers.FunctionObserver
import app.secret.SecretPresenter
import app.secret.folder.SecretFolderPresenter
import app.secret.listeners.SecretActionFactory
import app.secret.listeners.SecretClickListener
import app.secret.listeners.SecretPageMode
import app.secret.listeners.SecretStateCallback
import app.task.dispatch.ListRefresher
import storage.CacheManager
import com.bumptech.glide.d_2
import com.google.android.gms.internal.measurement.C1_2
import com.google.android.gms.internal.play_billing.B_2
import com.brisafen.secret.R
import app.secret.setting.SecretSettingHolder
import app.core.logging.DelegateHolder
import app.scroll.EdgeEffectFactory as ListEdgeEffectFactory
import events.EventLogger
import logging.LoggerRegistry
import pageswitch.PageType
import pageswitch.SecretPageSwitcher
import refresh.RefreshNotifier
import ui.binding.AbstractSecretSettingBinding
import ui.popup2.MorePopupWindow
import app.core.firebase.AndroidUtils

/**
 * Secret screen Activity.
 *
 * Switches between the "All" page ([SecretPresenter]) and the "Folder" page
 * ([SecretFolderPresenter]) through [SecretPageSwitcher].
 */
class SecretActivity : BaseActivity() {

    /**
     * Assigned in initContent. Reading it earlier, for example through updateMoreRedDot or showAd,
     * throws UninitializedPropertyAccessException.
     */
    lateinit var binding: AbstractSecretSettingBinding
    var viewState: SecretPageSwitcher? = null

    /**
     * Exit confirmation dialog shown when the user presses back from Secret.
     */
    var backDialog: ExitDialog? = null

    /**
     * Each presenter is created on first access. The casts throw ClassCastException at that moment
     * if the factory returns a different type.
     */
    val lazyHolder = lazy { SecretActionFactory(this, 2)() }

    /**
     * Presenter for the "All" page.
     */
    val allAdapter: SecretPresenter by lazy { SecretActionFactory(this, 3)() as SecretPresenter }

    /**
     * Presenter for the "Folder" page.
     */
    val folderAdapter: SecretFolderPresenter by lazy { SecretActionFactory(this, 4)() as SecretFolderPresenter }

    /** The currently active presenter, determined by [viewState]'s current page. */
    fun currentAdapter(): B_2 = when (viewState?.currentPage) {
        PageType.FOLDER -> folderAdapter
        else -> allAdapter
    }

    /** Controller created once the UI is ready; owns a dialog released in [releaseResources]. */
    var secretController: SecretSettingHolder? = null

    var searchController: ListRefresher? = null

    /** Timestamp (ms via [android.os.SystemClock.elapsedRealtime]) recorded when this screen opened. Used to
     * compute the dwell time passed to the interstitial on finish. */
    var enterTime = 0L
    /**
     * Companion-level flags.
     * - [secretVisible]: `true` while the Secret UI is active.
     * - [shouldFinish]: when `true`, the screen finishes on resume.
     */
    companion object {
        /**
         * Set true in initContent and false in releaseResources. Its value reflects the most
         * recent of those two calls, not a count of open screens.
         */
        var secretVisible = false
        var shouldFinish = false
    }

    var uninstallHelper: UninstallDialog? = null

    var scanHelper: MorePopupWindow? = null

    fun updateMoreRedDot() {
        binding.shadowView.visibility =
            if (RefreshNotifier.uninstallTipHasRedDot) View.VISIBLE else View.GONE
    }

    /* * Display the banner ad in the ad container.
   */
    fun showAd() {
        val helper = InterstitialManager
        helper.showBanner(this, binding.frameContainer, AdTypeResolver.cache.adUnitIdTen, AdConfigSupplier(13))
    }

    /**
     * Show the back-navigation exit confirmation dialog for the Secret screen.
     */
    fun showBackDialog() {
        // Any previous dialog is dismissed before the reference is replaced, so at most one exit
        // dialog stays attached to this screen.
        backDialog?.dismiss()

        /* * Log show event when the user attempts to navigate back within Secret.
   */
        EventLogger.logEvent("secret_back_show", null, LoggerRegistry.logger)
        AndroidUtils.analytics?.let { it.logEvent("secret_back_show", null) }

        /* * Create and present the dialog.
   */
        val dialog = ExitDialog(this, getString(R.string.do_you_want_to_exit), SecretActionFactory(this, 0))
        backDialog = dialog
        C1_2.q(dialog)
    }

    override fun finish() {
        super.finish()

        /* * Log the exit event.
   */
        EventLogger.logEvent("secret_finish", null, LoggerRegistry.logger)
        AndroidUtils.analytics?.let { it.logEvent("secret_finish", null) }

        // Dwell time runs from the timestamp set in initContent. If finish() runs before
        // initContent, enterTime is still 0, so this measures from boot and picks the largest
        // factor.
        val dwellTime = SystemClock.elapsedRealtime() - enterTime
        // Thresholds are strictly greater-than. For example, 7000 ms gives 30, exactly 5000 ms
        // gives 20, and 1500 ms gives 15.
        val delayFactor = when {
            dwellTime > 10000 -> 40
            dwellTime > 5000 -> 30
            dwellTime > 2000 -> 20
            else -> 15
        }

        val helper = InterstitialManager
        helper.showInterstitial(this, AdTypeResolver.cache.adUnitIdFour, delayFactor, "SecretFinish", onClosed = AdConfigSupplier(14))
    }

    /**
     * Overrides the system back-button behavior. Delegates to [showBackDialog].
     */
    override fun onBackPressed() {
        showBackDialog()
    }

    override fun onDestroy() {
        super.onDestroy()

        backDialog?.let { C1_2.p(it) }
        uninstallHelper?.let { C1_2.p(it) }
        viewState?.let { FolderManager.persister.removeObserver(it.folderObserver) }
    }

    /**
     * Logs every result; on result code -1 (OK) with request code 1111 the
     * uninstall flow returned, so the event is logged and [uninstallHelper] refreshed.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        val logger = LoggerRegistry.logger
        DelegateHolder.log(CollageLogMessage(requestCode, resultCode, 5))
        // RESULT_OK is -1. Cancelled results and other request codes are only written to the debug
        // log.
        if (resultCode == RESULT_OK && requestCode == 1111) {
            EventLogger.logEvent("uninstall_open", null, logger)
            AndroidUtils.analytics?.let { it.logEvent("uninstall_open", null) }
            uninstallHelper?.refreshState()
        }
    }

    /**
     * Finishes the Activity when [shouldFinish] is set, then refreshes the ad.
     */
    override fun onResume() {
        super.onResume()

        // finish() does not return early here, so showAd below still runs on this resume.
        if (shouldFinish) {
            finish()
        }
        showAd()
    }

    override fun initContent(bundle: Bundle?) {
        super.initContent(bundle)
        val surfaceColor = B_2.k(this, R.attr.appColorSurface)
        applyBarColors(surfaceColor, surfaceColor)
        binding = DataBindingUtil.setContentView<AbstractSecretSettingBinding>(
            this,
            R.layout.secret_activity
        )
        d_2.G(this, binding.footerLayout)
        d_2.F(binding.includedLayout.clSettingTop, this)
        enterTime = SystemClock.elapsedRealtime()
        CacheManager.mediaCache.start()
        CacheManager.diskCache.start()

        /* * Log page enter event.
   */
        EventLogger.logEvent("secret_enter", null, LoggerRegistry.logger)
        AndroidUtils.analytics?.let { it.logEvent("secret_enter", null) }
        // Both flags live in the companion, so every instance shares them for the life of the
        // process. Resetting shouldFinish here stops a value left over from an earlier screen from
        // closing this one on its first onResume.
        secretVisible = true
        shouldFinish = false

        val controller = SecretSettingHolder(this, binding)
        secretController = controller

        /* * Configure the top edit bar.
   */
        binding.editTopView.setup(this, false, false, "Secret")
        binding.editTopView.binding.sixthButtonLayout.visibility = View.GONE
        binding.editTopView.binding.fifthButtonLayout.visibility = View.VISIBLE
        binding.editTopView.multiMode = true
        binding.editTopView.binding.run {
            fourthButtonLayout.visibility = View.GONE
            firstButtonLayout.visibility = View.GONE
        }
        binding.listView.edgeEffectFactory = ListEdgeEffectFactory()

        /* * Load initial data into both presenters.
   */
        allAdapter.reloadMedia()
        folderAdapter.reloadFolderList()

        /* * Set up the search controller with its callbacks.
   */
        val callback = SecretStateCallback(this, 0)
        val searchTextCallback = SecretStateCallback(this, 4)
        // The controller wires the search bar's back click and text changes itself. It is built
        // after the first load: it hands every mode change to the current presenter, which does
        // not exist yet while its own first load runs.
        searchController = ListRefresher(binding, callback, searchTextCallback).apply {

            /* * Attach the search button click.
     */
            val mainLooper = Looper.getMainLooper()
            Handler(mainLooper)
            B_2.E(this@SecretActivity.binding.helpImage, 100L, ClickDispatcher(18, this))
        }

        showAd()
        binding.touchView.applyPercent(0.77f, 0.85f)

        /* * Wire up view switching between All and Folder modes.
   */
        val switchCallbacks = SecretActionFactory(this, 1)
        val navActions = ActionDispatcher(16)
        viewState = SecretPageSwitcher(
            switchView = binding.checkImage,
            addButton = binding.changedLayout,
            allView = binding.rootLayout,
            folderView = binding.innerLayout,
            blankView = binding.firstBar,
            uninstallTipView = binding.thirdBar,
            onChanged = switchCallbacks,
            onPageSelected = navActions
        )

        // Update more-action red dot
        updateMoreRedDot()

        /* * Click listeners for the page's buttons.
   */
        binding.run {
            hintText.setOnClickListener(SecretClickListener(this@SecretActivity, 4))
            B_2.E(titleText, 100L, SecretClickListener(this@SecretActivity, 0))
            touchView.setOnClickListener(SecretClickListener(this@SecretActivity, 1))
            editTopView.setClickListener(SecretStateCallback(this@SecretActivity, 1))
            B_2.E(menuImage, 100L, SecretClickListener(this@SecretActivity, 2))
            B_2.E(closeImage, 100L, SecretClickListener(this@SecretActivity, 3))
        }

        RefreshNotifier.refreshEvent.observe(this, FunctionObserver(8, SecretStateCallback(this, 2)))

        // The screen-open interstitial uses a fixed factor of 15, the same value finish() uses for
        // dwell times of 2000 ms or less.
        InterstitialManager.showInterstitial(this, AdTypeResolver.cache.adUnitIdFour, 15, "SecretCreate")
    }

    /**
     * Clears the visible flag, releases the exit dialog, resets the flip state
     * and dismisses the controller's dialog.
     */
    override fun releaseResources() {
        // The flag is cleared before the dialogs are released, so code that checks it sees the
        // screen as inactive from this point on.
        secretVisible = false

        /* * Release the exit confirmation dialog if it is still showing.
   */
        backDialog?.let { C1_2.p(it) }
        CacheManager.mediaCache.stop()

        // The reference is cleared after dismissing, so a later release does not dismiss the same
        // dialog again.
        secretController?.let { controller ->
            (controller.dialog as CountdownDialog?)?.dismiss()
            controller.dialog = null
        }
    }
}
