/*
 * Runs a media picker that returns the chosen items. It has a folder list, a three-column grid
 * whose adapter is given the single-choice and take-photo flags, and a confirm area. Setup runs
 * once after storage permission is granted, from initContent or onStart, and reads its options
 * from intent extras. The grid adapter keeps picks as positions into its mediaList. Switching
 * folders through loadFolders and applyFolderFilter clears those picks, and submitSelection maps
 * the remaining positions to media before finishing.
 */
package com.brisafen.album

import actions.MediaActionType
import app.album.ui.AlbumFolderAdapter
import app.album.ui.MediaSelectAdapter
import app.album.listener.AlbumAnimatorListener
import app.album.listener.FolderViewModel
import app.album.listener.PhotoClickHandler
import app.album.listener.SelectedClickListener
import app.album.listener.SelectedPhotoFactory
import app.album.listener.TaggedDelegate
import android.animation.ValueAnimator
import android.os.Bundle
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import base.BaseActivity
import albumbinding.AlbumActivityBinding
import callbacks.MediaActionDispatcher
import com.google.android.gms.internal.play_billing.B_2
import config.ButtonConfig
import events.EventLogger
import app.folder2.FolderMediaList
import app.removebg.handlers.AnimatorUpdateDispatcher
import app.removebg.handlers.FunctionObserver
import logging.LoggerRegistry
import messages.FolderListMessage
import app.action.ActionDispatcher as FolderChangeCallback
import app.ui.action.ActionDispatcher
import app.task.MediaHelper
import app.media4.FolderManager
import app.media.actions.DispatchTask
import java.util.concurrent.TimeUnit
import app.core.firebase.AndroidUtils
import analytics.AnalyticsHolder

/**
 * The chosen items go out through MediaHelper.selectedMedias, and the launching intent is returned
 * as the result with resultCode.
 */
class AlbumSelectedActivity : BaseActivity() {

    /**
     * Created on first access from SelectedPhotoFactory(this, 0) and shared by loading and
     * observing.
     */
    val viewModelHolder: FolderViewModel by lazy(SelectedPhotoFactory(this, 0) as () -> FolderViewModel)

    var currentFolder: FolderMediaList? = null
    var selectedAdapter: MediaSelectAdapter? = null
    var previewAdapter: AlbumFolderAdapter? = null

    @JvmField
    val albumLoader = MediaActionDispatcher(this, MediaActionType(11))

    /**
     * Keeps the shown folder by folderId, or else picks the isAllFolder one. An id that is missing
     * from the new list leaves currentFolder null and the grid untouched.
     */
    fun loadFolders(keepSelection: Boolean) {
        val previousId = currentFolder?.folder?.folderId
        val filteredFolders = viewModelHolder.getFilteredFolders(chooseType, keepSelection)
        currentFolder = if (previousId != null) {
            filteredFolders?.find { it.folder.folderId == previousId }
        } else {
            filteredFolders?.find { it.folder.isAllFolder }
        }
        LoggerRegistry.logger.log(FolderListMessage(1, filteredFolders))
        previewAdapter?.apply {
            // A null result from the view model empties the folder adapter's list here instead of
            // keeping the old one.
            folders = if (filteredFolders != null) ArrayList(filteredFolders) else null
            notifyDataSetChanged()
        }
        applyFolderFilter()
    }

    val selectionListener = TaggedDelegate(1, this)

    /**
     * Returns early when permission is missing, so onStart can retry later. Past that check,
     * initialized is set before any other work, so a second call does nothing.
     */
    fun setupContent() {
        if (!hasStoragePermission) {
            return
        }
        if (initialized) return
        initialized = true
        resultCode = intent.getIntExtra("result_code_tag", RESULT_CANCELED)
        chooseType = intent.getIntExtra("choose_type_ag", 3)
        singleChoice = intent.getBooleanExtra("choose_is_single_tag", false)
        needAnim = intent.getBooleanExtra("need_anim_tag", true)
        allowTakePhoto = intent.getBooleanExtra("is_take_photo", true)
        showDelete = intent.getBooleanExtra("show_delete_tag", false)
        // Posted to run on a later pass of the main thread instead of during setup.
        binding?.rvFolders?.post(DispatchTask(20, this))

        previewAdapter = AlbumFolderAdapter(this, selectionListener)
        binding?.rvFolders?.adapter = previewAdapter

        selectedAdapter = MediaSelectAdapter(
            this,
            singleChoice,
            allowTakePhoto,
            SelectedPhotoFactory(this, 1),
            ActionDispatcher(1, this),
            PhotoClickHandler(0, this)
        )
        binding?.rvMedia?.adapter = selectedAdapter
        binding?.rvMedia?.layoutManager = GridLayoutManager(this, 3)
        // Example: with showDelete true and requestButtonType() returning 0, viewDelete is shown.
        // A return of 1 or more hides it whatever showDelete is.
        binding?.viewDelete?.visibility = if (showDelete && ButtonConfig.requestButtonType() < 1) View.VISIBLE else View.GONE
        loadFolders(true)
        updateConfirmEnabled()
        // In single-choice mode the confirm area is hidden, although its click listener is still
        // attached below.
        if (singleChoice) {
            binding?.layoutComplete?.visibility = View.GONE
        }
        binding?.layoutTitle?.let { B_2.E(it, 100L, SelectedClickListener(this, 0)) }
        binding?.ivBack?.let { B_2.E(it, 100L, SelectedClickListener(this, 1)) }
        binding?.layoutAction?.let { B_2.E(it, 100L, SelectedClickListener(this, 2)) }
        binding?.layoutComplete?.let { B_2.E(it, 100L, SelectedClickListener(this, 3)) }
        viewModelHolder.foldersLiveData.observe(this, FunctionObserver(6, FolderChangeCallback(14, this)))
    }

    /**
     * Enables the confirm area once at least one position is picked; a missing adapter counts as
     * zero picks.
     */
    fun updateConfirmEnabled() {
        val selectionCount = selectedAdapter?.selectedPositions?.size ?: 0
        binding?.layoutComplete?.isEnabled = selectionCount > 0
    }

    /**
     * Installs a new empty position set along with the new list. Stored picks are indexes into
     * mediaList, so after a folder switch old ones would point at the wrong items or past the end.
     */
    fun applyFolderFilter() {
        val folder = currentFolder?.mediaList ?: return
        val adapter = selectedAdapter ?: return
        adapter.mediaList = java.util.ArrayList(folder)
        adapter.selectedPositions = java.util.HashSet()
        adapter.notifyDataSetChanged()
    }

    /**
     * Turns each picked position into the item at that index of mediaList. With no picks, it
     * returns without logging or finishing, so the screen stays open. The event is logged once
     * through EventLogger and once more to Firebase Analytics when an instance exists. The
     * launching intent itself is then returned with resultCode.
     */
    fun submitSelection() {
        val adapter = selectedAdapter ?: return
        val selected = adapter.selectedPositions
        val paths = if (selected.size == 0) {
            null
        } else {
            // The list follows the position set's iteration order.
            ArrayList(selected.map { position -> adapter.mediaList!![position.toInt()] })
        } ?: return
        EventLogger.logEvent("album_click_complete", null, LoggerRegistry.logger)
        val analytics = AnalyticsHolder.firebaseAnalytics
        if (analytics != null) {
            analytics.logEvent("album_click_complete", null)
        }
        MediaHelper.selectedMedias = paths
        setResult(resultCode, intent)
        finish()
    }

    @JvmField
    var showDelete = false
    var animator: ValueAnimator? = null
    var animating = false

    /**
     * Records the new state, updates ivChoose, and plays a 300 ms animation from 0 to 1. The
     * animator and its listeners are created on the first call only; later calls reuse and restart
     * it.
     */
    fun setChooseState(choose: Boolean) {
        isChoose = choose
        if (choose) {
            binding?.ivChoose?.setIsChoose(true)
        } else {
            binding?.ivChoose?.setIsChoose(false)
        }
        if (animator == null) {
            animator = ValueAnimator.ofFloat(0.0f, 1.0f)
            animator?.duration = 300
            animator?.addUpdateListener(AnimatorUpdateDispatcher(4, this))
            animator?.addListener(AlbumAnimatorListener(1))
        }
        // Cancel any touch in progress on the grid before animating
        val cancelEvent =
            MotionEvent.obtain(
                SystemClock.uptimeMillis(),
                SystemClock.uptimeMillis(),
                MotionEvent.ACTION_CANCEL, 0.0f, 0.0f, 0
            )
        binding?.rvMedia?.dispatchTouchEvent(cancelEvent)
        // The obtained event goes back to the pool here and must not be used again.
        cancelEvent.recycle()
        animator?.start()
    }

    /**
     * Setup is retried on every start until permission allows it. Sync runs only after setup has
     * succeeded; when not logged in, a time 15 000 ms ahead on the elapsedRealtime clock is stored
     * instead.
     */
    override fun onStart() {
        super.onStart()
        setupContent()
        if (!initialized) return
        if (FolderManager.isLoggedIn()) {
            FolderManager.startSync()
        } else {
            FolderManager.lastSyncTime = SystemClock.elapsedRealtime() + TimeUnit.SECONDS.toMillis(15L)
        }
    }

    /**
     * The transition is overridden after super.finish. Passing 0 as the enter animation means the
     * screen underneath gets none.
     */
    override fun finish() {
        super.finish()
        if (needAnim) {
            overridePendingTransition(0, R.anim.m_a_slide_out_bottom_fake)
        }
    }

    /**
     * Overrides the base hook with no work.
     */
    public override fun releaseResources() {}

    /**
     * Inflates the layout before setupContent, which reads binding throughout.
     */
    public override fun initContent(instanceState: Bundle?) {
        super.initContent(instanceState)
        binding = DataBindingUtil.setContentView<AlbumActivityBinding>(
            this@AlbumSelectedActivity,
            R.layout.album_activity
        )
        val statusColor: Int = B_2.k(this, 2130968952)
        applyBarColors(statusColor, statusColor)
        binding?.layoutRoot?.let { com.bumptech.glide.d_2.F(it, this) }
        setupContent()
    }

    /**
     * Read in finish; false leaves the default closing transition in place.
     */
    var needAnim = true
    var chooseType = 3
    var singleChoice = false
    var isChoose by this::chosen
    // IsChoose under the field name SelectedClickListener reads and writes
    @JvmField
    var chosen = false
    var allowTakePhoto = true
    var resultCode = RESULT_CANCELED
    var pendingCount = 0
    @JvmField
    var binding: AlbumActivityBinding? = null
    var initialized = false

    companion object {
        const val defaultCode = 0
    }
}
