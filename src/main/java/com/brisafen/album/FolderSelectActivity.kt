/*
 * Runs a screen for choosing folders from a three-column grid, with title and button text supplied
 * through intent extras. filterFolders narrows the view model's folder list to normal folders
 * other than the one named by exclude_tag, and it resets the adapter's selection.
 * updateActionButton enables the action button only while that selection is non-empty. Setup waits
 * for storage permission and runs once, guarded by initialized, from initContent or onStart. It
 * also registers an observer on foldersLiveData.
 */
package com.brisafen.album

import app.album.ui.FolderAdapter
import app.album.listener.FolderViewModel
import app.album.listener.FolderConfirmListener
import app.album.listener.FolderSelectCallback
import app.album.listener.FolderSelectDialogFactory
import app.album.listener.FolderSpanSizeLookup
import android.graphics.Color
import android.os.Bundle
import android.os.SystemClock
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import base.BaseActivity
import albumbinding.FolderSelectedActivityBinding
import com.google.android.gms.internal.play_billing.B_2
import com.brisafen.common.media.data.FolderData
import app.dialogs.ConfirmDialog
import app.removebg.handlers.FunctionObserver
import app.media4.FolderManager
import app.media.FolderType

class FolderSelectActivity : BaseActivity() {

    /**
     * Created on first access from FolderSelectDialogFactory(this, 1).
     */
    val viewModelHolder: FolderViewModel by lazy(FolderSelectDialogFactory(this, 1) as () -> FolderViewModel)

    /**
     * Does nothing until both the adapter and binding exist. Example: with two folders picked, the
     * button is enabled with white text; with none, it is disabled and uses commonTextDefault.
     */
    fun updateActionButton() {
        val adapter = folderAdapter ?: return
        val bind = binding ?: return
        bind.tvAction?.let { button ->
            val enabled = (adapter.selection as HashSet<*>).size > 0
            button.isEnabled = enabled
            if (enabled) {
                button.setTextColor(Color.WHITE)
            } else {
                button.setTextColor(getColor(R.color.commonTextDefault))
            }
        }
    }

    /**
     * When the extra is absent this is null, and then only a folder whose folderId equals null
     * would be dropped.
     */
    var excludeFolderId: String? = null

    /**
     * Keeps folders of type NORMAL whose id differs from excludeFolderId. The selection is
     * replaced by an empty set on every call, even when folderList is null and the adapter keeps
     * its old folders, so earlier picks never survive a refresh.
     */
    fun filterFolders() {
        val folders: MutableList<FolderData>? = viewModelHolder.folderList
            ?.filter { folder ->
                folder.folderType === FolderType.NORMAL && folder.folderId != excludeFolderId
            }
            ?.toMutableList()
        folderAdapter?.apply {
            if (folders != null) {
                this.folders = java.util.ArrayList(folders)
            }
            selection = java.util.HashSet<FolderData>()
            notifyDataSetChanged()
        }
    }

    @JvmField
    var resultCode = RESULT_CANCELED
    var titleText: String? = null
    var buttonText: String? = null

    @JvmField
    var folderAdapter: FolderAdapter? = null
    @JvmField
    var selectionHelper: ConfirmDialog? = null

    var binding: FolderSelectedActivityBinding? = null

    /**
     * Returns early without permission so onStart can retry. Past that check, initialized is set
     * first, so later calls do nothing.
     */
    fun setupContent() {
        if (!hasStoragePermission) {
            return
        }
        if (initialized) return
        initialized = true
        resultCode = intent.getIntExtra("result_code_tag", RESULT_CANCELED)
        excludeFolderId = intent.getStringExtra("exclude_tag")
        titleText = intent.getStringExtra("title_text_tag")
        buttonText = intent.getStringExtra("btn_text_tag")
        binding?.apply {
            tvTitle.text = titleText
            tvAction.text = buttonText
            folderAdapter = FolderAdapter(this@FolderSelectActivity,
                FolderSelectCallback(this@FolderSelectActivity, 0), FolderSelectDialogFactory(this@FolderSelectActivity, 0))
            rvFolders.adapter = folderAdapter
            val glm: GridLayoutManager = GridLayoutManager(this@FolderSelectActivity, 3)
            rvFolders.layoutManager = glm
            // Span sizes come from FolderSpanSizeLookup, so an item may take more than one of the
            // three spans.
            glm.spanSizeLookup = FolderSpanSizeLookup(this@FolderSelectActivity, 0)
            filterFolders()
            // Runs after filterFolders, so the button starts disabled to match the just-cleared
            // selection.
            updateActionButton()
        }
        binding?.apply {
            B_2.E(tvAction, 100L, FolderConfirmListener(this@FolderSelectActivity, 0))
            B_2.E(ivBack, 100L, FolderConfirmListener(this@FolderSelectActivity, 1))
            viewModelHolder.foldersLiveData.observe(this@FolderSelectActivity, FunctionObserver(7, FolderSelectCallback(this@FolderSelectActivity, 1)))
        }
    }

    /**
     * Inflates the layout before setupContent, which fills the title, the button and the grid
     * through binding.
     */
    public override fun initContent(instanceState: Bundle?) {
        super.initContent(instanceState)
        val statusColor: Int = B_2.k(this, 2130968952)
        applyBarColors(statusColor, statusColor)
        binding = DataBindingUtil.setContentView<FolderSelectedActivityBinding>(
            this@FolderSelectActivity,
            R.layout.folder_selected_activity
        )
        binding?.layoutRoot?.let { com.bumptech.glide.d_2.F(it, this) }
        setupContent()
    }

    /**
     * Setup is retried here after the screen returns. Sync runs only once setup has succeeded;
     * when not logged in, a time 15 000 ms ahead on the elapsedRealtime clock is stored instead.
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

    var initialized = false

    companion object {
        const val defaultCode = 0
    }
}
