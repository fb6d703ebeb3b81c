/*
 * Shows a folder list and a grid of the selected folder's media, and owns its own ViewModelStore
 * so the lazily created folder view model lives with this view. The constructor inflates and binds
 * the layout, then connects the first recycler (five-column grid) to folderAdapter and the second
 * (vertical list) to photoAdapter. After that it calls refreshAlbums, which fills both adapters.
 * refreshAlbums keeps selectedFolder on the same folder id across reloads, falling back to the
 * all-folder. onSizeChanged moves the folder list up by albumHeight, and setChosen updates the
 * radio image and replays a shared animator.
 */
package app.album.view

import android.animation.ValueAnimator
import android.content.Context
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.action.ActionDispatcher
import app.action.TaskInvoker
import app.album.listener.AlbumAnimatorListener
import app.album.listener.FolderViewModel
import app.album.listener.PhotoClickHandler
import app.album.ui.AlbumFolderAdapter
import app.album.ui.MixedContentAdapter
import app.collage2.CollageEditHandler
import app.collage2.ViewCallback
import app.core.logging.DelegateHolder
import albumbinding.AlbumViewBinding
import app.folder2.FolderMediaList
import app.logging.LoggerRegistry
import com.google.android.gms.internal.play_billing.B_2
import ui.gesture.AnimationUpdateHandler

class AlbumPickerView(context: Context) : FrameLayout(context), ViewModelStoreOwner {
    val contentView: View
    val dataBinding: AlbumViewBinding?
    @JvmField
    var itemListener: ViewCallback? = null
    var callback: CollageEditHandler? = null
    /**
     * The view height minus one item height, set in onSizeChanged, which also moves the folder
     * list up by this amount.
     */
    var albumHeight = 0
    var selectedFolder: FolderMediaList? = null
    var photoAdapter: AlbumFolderAdapter? = null
    /**
     * Passed as the first argument to getFilteredFolders; fixed at 1.
     */
    val spanCount = 1
    @JvmField
    var isAnimating = false
    @set:JvmName("setPickerSelected")
    var selected = false
    /**
     * Built on the first setChosen call that has a binding and reused afterwards, so listeners are
     * added only once.
     */
    var animator: ValueAnimator? = null

    override val viewModelStore = ViewModelStore()

    /**
     * Created on first access; albumViewModelValue casts the result to FolderViewModel, so reading
     * it throws ClassCastException if the initializer yields another type.
     */
    val albumViewModel = lazy(TaskInvoker(19, this))
    private val albumViewModelValue: FolderViewModel
        get() = albumViewModel.value as FolderViewModel
    val folderAdapter: MixedContentAdapter

    init {
        // Inflated without attaching so it can be bound before addView adds it.
        contentView = LayoutInflater.from(context).inflate(R.layout.album_view, this, false)
        // bind can yield null; every later use of the binding sits in a null check and is skipped
        // then.
        dataBinding = DataBindingUtil.bind(contentView) as AlbumViewBinding?
        val listener = PhotoClickHandler(2, this)
        addView(contentView)
        folderAdapter = MixedContentAdapter(getContext(), ActionDispatcher(16, this))
        dataBinding?.let { binding ->
            binding.firstRecyclerView.apply {
                adapter = folderAdapter
                layoutManager = GridLayoutManager(getContext(), 5)
            }
            binding.secondRecyclerView.apply {
                layoutManager = LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false)
                photoAdapter = AlbumFolderAdapter(getContext(), listener)
                adapter = photoAdapter
            }
            // Runs only with a binding and after both adapters exist, since refreshAlbums writes
            // to both.
            refreshAlbums(true)
        }
        dataBinding?.linearLayout?.let { button ->
            B_2.E(button, 100L, ToggleOrInvokeClickListener(this, 0))
        }
        dataBinding?.compatImageView?.let { button ->
            B_2.E(button, 100L, ToggleOrInvokeClickListener(this, 1))
        }
    }

    fun setChosen(chosen: Boolean) {
        selected = chosen
        dataBinding?.let { binding ->
            if (chosen) binding.radioImageView.setIsChoose(true)
            else binding.radioImageView.setIsChoose(false)

            if (animator == null) {
                animator = ValueAnimator.ofFloat(0.0f, 1.0f).also {
                    it?.setDuration(300L)
                }
                animator?.addUpdateListener(
                    AnimationUpdateHandler(this, 2, binding)
                )
                animator?.addListener(AlbumAnimatorListener(2))
            }
            // Action 3 is MotionEvent.ACTION_CANCEL: the grid drops any touch in progress before
            // the animation starts, and the event is recycled right after dispatch.
            val touchEvent = MotionEvent.obtain(
                SystemClock.uptimeMillis(), SystemClock.uptimeMillis(),
                3, 0.0f, 0.0f, 0
            )
            binding.firstRecyclerView.dispatchTouchEvent(touchEvent)
            touchEvent.recycle()
            animator?.start()
        }
    }

    /**
     * Example: if the folder with id A was selected and the reload has no folder A, selectedFolder
     * becomes null and the grid keeps its old items, because the grid is only refilled when a
     * folder is selected.
     */
    fun refreshAlbums(forceReload: Boolean) {
        val previousFolderId: String? = selectedFolder?.folder?.folderId
        val albums = albumViewModelValue.getFilteredFolders(spanCount, forceReload)
        if (previousFolderId != null) {
            selectedFolder = albums?.find {
                (it as FolderMediaList).folder.folderId == previousFolderId
            } as FolderMediaList?
        } else {
            selectedFolder = albums?.find {
                (it as FolderMediaList).folder.isAllFolder
            } as FolderMediaList?
        }
        photoAdapter?.let {
            // A null result leaves the adapter's old folders in place but still notifies it.
            if (albums != null) {
                it.folders = ArrayList(albums)
            }
            it.notifyDataSetChanged()
        }
        selectedFolder?.mediaList?.let {
            folderAdapter.apply {
                // Given its own copy so later changes to the folder's list do not reach the
                // adapter directly.
                items = ArrayList(it)
                notifyDataSetChanged()
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Every attach reloads with forceReload false, unlike the forced load in the constructor.
        refreshAlbums(false)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        dataBinding?.let { binding ->
            albumHeight = h - context.resources.getDimension(R.dimen.single_item_height).toInt()
            if (DelegateHolder.isLoggingEnabled()) {
                // The message is built once, the first time a logger is enabled
                var message: String? = null
                // Each registered logger gets the message at level 3; if logging is switched off
                // before the inner check, a null message is passed.
                for (logger in LoggerRegistry.loggers) {
                    if (message == null && DelegateHolder.isLoggingEnabled()) {
                        message = "onSizeChanged: albumHeight: $albumHeight"
                    }
                    logger.log(3, message, null)
                }
            }
            // Example: h = 1200 px and an item height of 150 px give albumHeight 1050, so the list
            // sits 1050 px above its laid-out position.
            val offset = -albumHeight.toFloat()
            binding.secondRecyclerView.setTranslationY(offset)
        }
    }
}
