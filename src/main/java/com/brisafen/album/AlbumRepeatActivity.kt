/*
 * Runs a picker screen where the user chooses between minLimit and maxLimit media items from
 * device folders. It shows a vertical folder list, a four-column media grid and a horizontal strip
 * of the items picked so far. Setup waits for storage permission and runs once, guarded by
 * initialized: initContent tries it and onStart tries again. loadFolders takes the filtered
 * folders from the view model and picks the current folder, then applyFolderFilter pushes that
 * folder's media into the grid adapter. updateSelectionCount copies the grid adapter's
 * selectedMedia into the strip and updates the count label and the complete button.
 */
package com.brisafen.album

import actions.MediaActionType
import app.album.ui.AlbumFolderAdapter
import app.album.ui.AlbumRepeatAdapter
import app.album.ui.AlbumRepeatAdapter2
import app.album.listener.AlbumAnimatorListener
import app.album.listener.AlbumClickListener
import app.album.listener.AlbumSelectionCallback
import app.album.listener.FolderViewModel
import app.album.listener.RepeatActivityFactory
import app.album.listener.TaggedDelegate
import android.animation.ValueAnimator
import android.os.Bundle
import android.os.SystemClock
import android.view.MotionEvent
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import base.BaseActivity
import albumbinding.AlbumRepeatActivityBinding
import callbacks.MediaActionDispatcher
import com.google.android.gms.internal.play_billing.B_2
import app.recycler.SpacingItemDecoration
import app.collage.ActionDispatcher
import app.folder2.FolderMediaList
import app.removebg.handlers.AnimatorUpdateDispatcher
import app.removebg.handlers.FunctionObserver
import app.removebg.handlers.RemoveBgTask
import app.media4.FolderManager

class AlbumRepeatActivity : BaseActivity() {

    /**
     * Created on first access from RepeatActivityFactory(this, 0); the folder list and its live
     * data both come through this one instance.
     */
    val viewModelHolder: FolderViewModel by lazy(RepeatActivityFactory(this, 0) as () -> FolderViewModel)

    /**
     * The folder whose media the grid shows; null until loadFolders finds a match.
     */
    var currentFolder: FolderMediaList? = null
    var albumAdapter: AlbumRepeatAdapter2? = null
    var previewAdapter: AlbumFolderAdapter? = null

    @JvmField
    val albumLoader = MediaActionDispatcher(this, MediaActionType(10))

    /**
     * Keeps the same folder on screen across reloads by matching its folderId in the fresh list.
     * When no folder is shown yet, it falls back to the one marked isAllFolder. If the old id is
     * missing from the new list, currentFolder becomes null and applyFolderFilter returns early,
     * so the grid keeps its previous items.
     */
    fun loadFolders(keepSelection: Boolean) {
        val previousId = currentFolder?.folder?.folderId
        val filteredFolders = viewModelHolder.getFilteredFolders(chooseType, keepSelection)
        currentFolder = if (previousId != null) {
            filteredFolders?.find { it.folder.folderId == previousId }
        } else {
            filteredFolders?.find { it.folder.isAllFolder }
        }
        // When the view model returns null, the folder adapter keeps its old list but is still
        // redrawn.
        previewAdapter?.apply {
            if (filteredFolders != null) {
                folders = ArrayList(filteredFolders)
            }
            notifyDataSetChanged()
        }
        // Must run after currentFolder is reassigned above, because it reads that field.
        applyFolderFilter()
    }

    var selectedAdapter: AlbumRepeatAdapter? = null

    val selectionListener = MediaActionDispatcher(29, this)

    /**
     * These defaults hold until setupContent overwrites them from the intent extras.
     */
    var resultCode = RESULT_CANCELED
    var minLimit = 1
    var maxLimit = 10
    var chooseType = 3
    var pendingCount = 0

    var binding: AlbumRepeatActivityBinding? = null

    /**
     * binding must be set before setupContent runs, because setupContent builds the lists only
     * when binding is non-null.
     */
    public override fun initContent(instanceState: Bundle?) {
        super.initContent(instanceState)
        // The same resolved colour is passed for both arguments of applyBarColors.
        val statusColor: Int = B_2.k(this, 2130968952)
        applyBarColors(statusColor, statusColor)
        binding = DataBindingUtil.setContentView<AlbumRepeatActivityBinding>(
            this@AlbumRepeatActivity,
            R.layout.album_repeat_activity
        )
        binding?.layoutRoot?.let { com.bumptech.glide.d_2.F(it, this) }
        setupContent()
    }

    /**
     * Gives the strip a fresh list on every call. Example: with three items selected and
     * scrollToEnd true, the strip scrolls to index 2, the label shows "(3)", and tvComplete is
     * enabled because 3 >= minLimit.
     */
    fun updateSelectionCount(scrollToEnd: Boolean) {
        val adapter = albumAdapter ?: return
        val positions = adapter.selectedMedia
        val items = java.util.ArrayList(positions)
        selectedAdapter?.submitList(items)
        val count = items.size
        // count > 0 stops a scroll to position -1 when nothing is selected.
        if (count > 0 && scrollToEnd) {
            binding?.rvSelected?.smoothScrollToPosition(count - 1)
        }
        binding?.tvCount?.text = String.format("(%d)", count)
        binding?.tvComplete?.isEnabled = positions.size >= minLimit
    }

    /**
     * Copies the current folder's media into the grid adapter as a new ArrayList and redraws the
     * whole grid. It does nothing when no folder is current or the adapter has not been built yet.
     */
    fun applyFolderFilter() {
        val folder = currentFolder?.mediaList ?: return
        val adapter = albumAdapter ?: return
        adapter.mediaList = java.util.ArrayList(folder)
        adapter.notifyDataSetChanged()
    }

    var isChoose = false
    var animator: ValueAnimator? = null
    var animating = false

    /**
     * Records the new state, updates ivChoose, then plays a 0-to-1 animation over 300 ms. The
     * animator is built only on the first call and reused afterwards, so its two listeners are
     * attached exactly once and later calls just restart it.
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
            animator?.addUpdateListener(AnimatorUpdateDispatcher(3, this))
            animator?.addListener(AlbumAnimatorListener(0))
        }
        // Cancel any touch in progress on the grid before animating
        val cancelEvent =
            MotionEvent.obtain(
                SystemClock.uptimeMillis(),
                SystemClock.uptimeMillis(),
                MotionEvent.ACTION_CANCEL, 0.0f, 0.0f, 0
            )
        binding?.rvMedia?.dispatchTouchEvent(cancelEvent)
        // The obtained event goes back to the pool here and must not be used after this line.
        cancelEvent.recycle()
        animator?.start()
    }

    /**
     * Setup is retried here, so a permission granted while the screen was in the background takes
     * effect on return. The sync step runs only after setup has succeeded. When the user is not
     * logged in, it instead stores a time 15 000 ms ahead on the elapsedRealtime clock.
     */
    override fun onStart() {
        super.onStart()
        setupContent()
        if (!this.initialized) return
        if (FolderManager.isLoggedIn()) {
            FolderManager.startSync()
        } else {
            FolderManager.lastSyncTime = SystemClock.elapsedRealtime() + java.util.concurrent.TimeUnit.SECONDS.toMillis(15L)
        }
    }

    /**
     * Set once setupContent gets past the permission check, so adapters, listeners and the
     * observer are created only once across initContent and every onStart.
     */
    var initialized = false
    fun setupContent() {
        if (!hasStoragePermission) {
            return
        }
        if (initialized) return
        initialized = true
        val bind = binding
        if (bind != null) {
            // Each extra overrides its field default; a missing extra yields the second argument.
            resultCode = intent.getIntExtra("result_code_tag", RESULT_CANCELED)
            minLimit = intent.getIntExtra("choose_min_limit_tag", 10)
            maxLimit = intent.getIntExtra("choose_max_limit_tag", 10)
            chooseType = intent.getIntExtra("choose_type_ag", 3)
            bind.tvLimit.text = String.format(resources.getString(R.string.string_range_choose_count), minLimit, maxLimit)
            // Posted to run on a later pass of the main thread instead of during setup.
            bind.rvFolders.post(RemoveBgTask(this, 21, bind))
            val linearLayoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
            bind.rvFolders.layoutManager = linearLayoutManager
            previewAdapter = AlbumFolderAdapter(this, selectionListener)
            bind.rvFolders.adapter = previewAdapter
            // maxLimit is handed to the grid adapter; nothing in this class checks it afterwards.
            albumAdapter = AlbumRepeatAdapter2(this, maxLimit, RepeatActivityFactory(this, 1), ActionDispatcher(this, 1, bind), TaggedDelegate(0, this))
            bind.rvMedia.setAdapter(albumAdapter)
            val gridLayoutManager: GridLayoutManager = GridLayoutManager(this, 4)
            bind.rvMedia.setLayoutManager(gridLayoutManager)
            selectedAdapter = AlbumRepeatAdapter(this, AlbumSelectionCallback(this, 1))
            bind.rvSelected.adapter = selectedAdapter
            bind.rvSelected.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
            bind.rvSelected.addItemDecoration(SpacingItemDecoration(resources.getDimension(R.dimen.widget_bottom_navigation_height).toInt(), 1))
            // Called only after all three adapters exist, because loadFolders and
            // updateSelectionCount write into them.
            loadFolders(true)
            updateSelectionCount(false)
        }
        // Each of the four click targets is wired through B_2.E with 100L and an
        // AlbumClickListener carrying its own index, 0 to 3.
        binding?.layoutTitle?.let { B_2.E(it, 100L, AlbumClickListener(this, 0)) }
        binding?.ivBack?.let { B_2.E(it, 100L, AlbumClickListener(this, 1)) }
        binding?.tvComplete?.let { B_2.E(it, 100L, AlbumClickListener(this, 2)) }
        binding?.ivAction?.let { B_2.E(it, 100L, AlbumClickListener(this, 3)) }
        // The activity is the lifecycle owner, so LiveData drops this observer when the activity
        // is destroyed.
        viewModelHolder.foldersLiveData.observe(this@AlbumRepeatActivity, FunctionObserver(5, AlbumSelectionCallback(this, 0)))
    }

    /** The header's height, measured when it is slid out of sight (RemoveBgTask kind 21). */
    var headerHeight = 0

    companion object {
        const val defaultCode = 0
        const val sharedValue = 0
    }
}
