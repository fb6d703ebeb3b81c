package state

import androidx.lifecycle.MutableLiveData
import app.collage3.CollageBackground
import app.collage3.CollageBorder
import app.collage3.CollageItem
import app.collage3.CollageLayout
import app.collage3.FilterItem
import app.collage3.ImageAction
import app.collage3.ImageEditItem
import app.collage3.MediaImageLoader
import com.callevex.collage.R

/**
 * The state of one collage: the choices offered (layouts, ratios, backgrounds, borders) and the
 * ones made. Each value that the screen follows is posted to its LiveData when it changes.
 */
class CollageConfig {
    /** The picked photos, each wrapped in the loader of its cell. */
    var photos: ArrayList<MediaImageLoader>? = null
    val photosLiveData = MutableLiveData<ArrayList<MediaImageLoader>>()

    /** One loader per cell, in cell order. */
    var items: ArrayList<MediaImageLoader>? = null
    val itemsLiveData = MutableLiveData<ArrayList<MediaImageLoader>>()

    var layouts: List<CollageLayout>? = null
    var selectedLayout: CollageLayout? = null
    val layoutLiveData = MutableLiveData<CollageLayout?>()

    var ratios: ArrayList<CollageItem>? = null
    var selectedRatio: CollageItem? = null
    val ratioLiveData = MutableLiveData<CollageItem?>()

    var backgrounds: ArrayList<CollageBackground>? = null
    var selectedBackground: CollageBackground? = null
    val backgroundLiveData = MutableLiveData<CollageBackground?>()

    var borders: ArrayList<CollageBorder>? = null
    var selectedBorder: CollageBorder? = null
    val borderLiveData = MutableLiveData<CollageBorder?>()

    var margin: FilterItem? = null
    val marginLiveData = MutableLiveData<FilterItem?>()

    var borderWidth = 0f
    val borderWidthLiveData = MutableLiveData<Float>()

    /** The pro choices made and not yet unlocked (the selected layout while it is pro and locked); while there is one the collage is locked. */
    val selectedBundles: HashSet<Any>? get() = selectedLayout?.takeIf { shouldShowTip() }?.let { hashSetOf<Any>(it) }
    /** The selected layout's LiveData under the name the layout-list callback uses. */
    val selectedLiveData get() = layoutLiveData

    /** The cell being edited. */
    var choosePic: MediaImageLoader? = null
    val choosePicLiveData = MutableLiveData<MediaImageLoader?>()

    /** Whether the next tapped cell swaps places with the chosen one. */
    var swapState = false
    val swapLiveData = MutableLiveData<Boolean>()

    fun isLocked() = !selectedBundles.isNullOrEmpty()

    /** Saving waits for the unlock while the selected layout is locked. */
    fun isVipRequired() = shouldShowTip()

    /** The selected layout is a pro one that no unlock has flagged yet. */
    fun shouldShowTip() = selectedLayout?.let { it.isPro && !it.isFlipped } == true

    val appState: AppState get() = AppState

    /** The layouts the layout panel shows. */
    var displayLayouts: List<CollageLayout>?
        get() = layouts
        set(value) { layouts = value }

    fun selectItem(item: MediaImageLoader?) {
        choosePic = item
        choosePicLiveData.value = item
    }

    fun setSwapMode(swap: Boolean) {
        swapState = swap
        swapLiveData.value = swap
    }

    companion object {
        /** The tools of the cell edit panel, in ImageAction order: CollageEditHandler dispatches on the ordinal. */
        val backgrounds: List<ImageEditItem>
            get() = listOf(
                ImageEditItem(ImageAction.SWAP, R.drawable.collage_edit_swap, R.string.collage_edit_swap),
                ImageEditItem(ImageAction.REPLACE, R.drawable.collage_edit_replace, R.string.collage_edit_replace),
                ImageEditItem(ImageAction.DELETE, R.drawable.collage_edit_delete, R.string.collage_edit_delete),
                ImageEditItem(ImageAction.ADD, R.drawable.collage_edit_add, R.string.collage_edit_add),
                ImageEditItem(ImageAction.VERTICAL, R.drawable.collage_edit_vertical, R.string.collage_edit_vertical),
                ImageEditItem(ImageAction.HORIZON, R.drawable.collage_edit_horizon, R.string.collage_edit_horizon),
                ImageEditItem(ImageAction.ZOOM_IN, R.drawable.collage_edit_zoom_in, R.string.collage_edit_zoom_in),
                ImageEditItem(ImageAction.ZOOM_OUT, R.drawable.collage_edit_zoom_out, R.string.collage_edit_zoom_out),
                ImageEditItem(ImageAction.LEFT, R.drawable.collage_edit_left, R.string.collage_edit_left),
                ImageEditItem(ImageAction.RIGHT, R.drawable.collage_edit_right, R.string.collage_edit_right),
                ImageEditItem(ImageAction.TOP, R.drawable.collage_edit_top, R.string.collage_edit_top),
                ImageEditItem(ImageAction.BOTTOM, R.drawable.collage_edit_bottom, R.string.collage_edit_bottom),
            )
    }
}
