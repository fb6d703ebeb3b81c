package state

import androidx.lifecycle.MutableLiveData
import app.collage3.CollageBackground
import app.collage3.CollageBorder
import app.collage3.CollageItem
import app.collage3.CollageLayout
import app.collage3.FilterItem
import app.collage3.MediaImageLoader

/**
 * The state of one collage: the choices offered (layouts, ratios, backgrounds, borders) and the
 * ones made. Each value that the screen follows is posted to its LiveData when it changes.
 */
class CollageConfig {
    var photos: ArrayList<String>? = null
    val photosLiveData = MutableLiveData<ArrayList<String>>()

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

    /** The pro choices made and not yet unlocked; while there is one the collage is locked. */
    var selectedBundles: HashSet<Any>? = null
    val selectedLiveData = MutableLiveData<HashSet<Any>?>()

    /** The cell being edited. */
    var choosePic: MediaImageLoader? = null
    val choosePicLiveData = MutableLiveData<MediaImageLoader?>()

    /** Whether the next tapped cell swaps places with the chosen one. */
    var swapState = false
    val swapLiveData = MutableLiveData<Boolean>()

    fun isLocked() = !selectedBundles.isNullOrEmpty()

    fun selectItem(item: MediaImageLoader?) {
        choosePic = item
        choosePicLiveData.value = item
    }

    fun setSwapMode(swap: Boolean) {
        swapState = swap
        swapLiveData.value = swap
    }
}
