package state

import android.content.Context
import app.collage3.ClipShape
import app.collage3.CollageLayout
import app.collage3.FilterItem
import app.collage3.MediaImageLoader
import app.collage3.PathCell
import app.collage3.Point2
import app.collage.data.WatchLayoutRepository
import app.home.album.BackgroundTaskDispatcher
import androidx.room.util.performBlocking
import com.callevex.collage.data.bean.WatchLayoutRM
import com.callevex.collage.data.database.WatchLayoutRMDatabase
import com.callevex.collage.data.database.WatchLayoutRMDatabase_Impl
import kotlin.math.ceil
import kotlin.math.sqrt

/**
 * Process-wide collage state: the photos of the current collage, the colour tables of the
 * background and border lists, the layouts and margins for a photo count, and whether the home
 * screen runs in local mode.
 */
object AppState {

    @JvmField
    var localMode = false

    @JvmField
    var photos: List<MediaImageLoader>? = null

    /** ARGB colours: [0] is the white background, [1] the default of the colour background. */
    @JvmField
    val backgroundColors = longArrayOf(0xFFFFFFFFL, 0xFFF2F2F2L)

    /** Border colours offered after "nothing", "select" and white. */
    @JvmField
    val moreColors = intArrayOf(
        0xFF000000.toInt(), 0xFF9E9E9E.toInt(), 0xFFF44336.toInt(), 0xFFFF9800.toInt(),
        0xFFFFEB3B.toInt(), 0xFF4CAF50.toInt(), 0xFF2196F3.toInt(), 0xFF9C27B0.toInt()
    )

    /** The layout list last handed over for the layout panel. */
    private var savedLayouts: List<CollageLayout> = emptyList()

    fun saveLayouts(context: Context, layouts: List<CollageLayout>) {
        savedLayouts = layouts
    }

    /** The first count layouts of the saved list. */
    fun loadLayouts(context: Context, count: Int): List<CollageLayout> = savedLayouts.take(count)

    fun setPhotos(context: Context, photos: List<MediaImageLoader>) {
        this.photos = photos
    }

    /**
     * Grid layouts for count photos: one row, one column, and near-square grids filled row by
     * row, in that order; then the pro layouts, the uneven grids filled column by column, which a
     * rewarded ad unlocks (flagged from watch_layout_rm). Cells are rectangles in coordinates
     * relative to the collage.
     */
    fun getLayouts(context: Context, count: Int): List<CollageLayout> {
        val layouts = ArrayList<CollageLayout>()
        val side = ceil(sqrt(count.toDouble())).toInt()
        val columnsList = linkedSetOf(side, count, 1, (count + 1) / 2)
        for (columns in columnsList) {
            if (columns < 1) continue
            layouts += gridLayout("grid_${count}_$columns", count, columns)
        }
        val watched = watchedLayouts()
        for (columns in columnsList) {
            // A square grid or a single row or column looks the same turned
            if (columns < 2 || columns >= count || columns * columns == count) continue
            layouts += gridLayout("grid_${count}_${columns}_v", count, columns, true).apply {
                isPro = true
                isFlipped = id in watched
            }
        }
        return layouts
    }

    /** The ids of the layouts unlocked by a rewarded ad, as watch_layout_rm holds them. */
    private fun watchedLayouts(): Set<String> {
        val dao = (WatchLayoutRMDatabase.instance?.watchLayoutRepository?.value as WatchLayoutRepository? ?: return emptySet()).dao
        val rows = runCatching { performBlocking(dao.database as WatchLayoutRMDatabase_Impl, true, false, BackgroundTaskDispatcher(6)) as List<*> }.getOrNull()
        return rows.orEmpty().filterIsInstance<WatchLayoutRM>().filter { it.isWatch }.mapTo(HashSet()) { it.layoutId }
    }

    private fun gridLayout(id: String, count: Int, columns: Int, byColumn: Boolean = false): CollageLayout {
        val rows = (count + columns - 1) / columns
        val cells = ArrayList<ClipShape>()
        for (i in 0 until count) {
            val row = i / columns
            // The last row spreads its cells over the full width.
            val inRow = if (row == rows - 1) count - row * columns else columns
            val col = i - row * columns
            val left = col.toFloat() / inRow
            val right = (col + 1).toFloat() / inRow
            val top = row.toFloat() / rows
            val bottom = (row + 1).toFloat() / rows
            val points = if (byColumn) arrayListOf(Point2(top, left), Point2(bottom, left), Point2(bottom, right), Point2(top, right))
            else arrayListOf(Point2(left, top), Point2(right, top), Point2(right, bottom), Point2(left, bottom))
            val cell = PathCell(0, points)
            cell.originPoints = points
            cells += cell
        }
        return CollageLayout(id, cells)
    }

    /** Default margins for count photos: fewer photos get wider spacing. */
    fun getMargins(context: Context, count: Int): FilterItem {
        val density = context.resources.displayMetrics.density
        val space = if (count <= 4) 6f * density else 3f * density
        return FilterItem(space, space, 0f)
    }
}
