/*
 * Implements a single-argument function whose behaviour is picked by the integer k, with two
 * captured values, have and have2, whose expected types change with k. With k 0 it reports a float
 * progress on the UI thread. With k 1 to 3 it inserts an entity through a DAO's insertion binder
 * on a given SQLite connection and returns null. With k 4 it swaps the media of the chosen collage
 * cell with the cell at a given index. Any other k opens the app store page.
 * FolderMediaSource.loadMedia creates it with k 0, the media list and the activity.
 */
package app.folder3

import android.app.Activity
import android.content.Context
import app.actions.EntityInsertionBinder
import com.brisafen.common.firebase.app.AppInfoDao
import app.collage3.MediaImageLoader as ImageMediaLoader
import app.collage.data.WatchLayoutSource
import app.convert.ConvertRecordSource
import app.core.base.BaseActivity
import androidx.sqlite.SQLiteConnection
import app.save.SaveActionHelper
import app.secret.listeners.ProgressRunnable
import com.brisafen.common.firebase.app.AppInfo
import com.brisafen.common.firebase.convert.ConvertRecord
import com.callevex.collage.data.bean.WatchLayoutRM
import com.callevex.collage.layout.CollageViewGroup
import com.callevex.collage.save.CollageSaveActivity

/**
 * Each branch casts have, have2 and input to the types it needs, so a k paired with the wrong
 * values fails with a ClassCastException when invoked.
 */
public class FolderCallback (private val have: Any?, private val k : Int, private val have2: Any?) : (Any?) -> Any? {
    override fun invoke(input: Any?): Any? {
        when(k) {
            0 -> {
                val progress: Float = input as Float
                // Progress is shown only when the list holds more than one item, and runOnUiThread
                // moves it onto the main thread because the caller may run in the background.
                if((have as ArrayList<*>).size > 1) {
                    val context: Activity = have2 as BaseActivity
                    context.runOnUiThread(ProgressRunnable(context, progress, 5))
                }
            }
            1 -> {
                val database: SQLiteConnection = input as SQLiteConnection
                // Branches 1 to 3 follow the same pattern and differ only in the DAO and entity
                // types; they return null, while all other branches fall through to return Unit.
                val adapter: EntityInsertionBinder = (have as WatchLayoutSource).insertionBinder as EntityInsertionBinder
                adapter.insert(database, have2 as WatchLayoutRM)
                return null
            }
            2 -> {
                val database: SQLiteConnection = input as SQLiteConnection
                val adapter: EntityInsertionBinder = (have as AppInfoDao).insertionBinder as EntityInsertionBinder
                adapter.insert(database, have2 as AppInfo)
                return null
            }
            3 -> {
                val database: SQLiteConnection = input as SQLiteConnection
                val adapter: EntityInsertionBinder = (have as ConvertRecordSource).insertionBinder as EntityInsertionBinder
                adapter.insert(database, have2 as ConvertRecord)
                return null
            }
            4 -> {
                val position: Int = input as Int

                val cview: CollageViewGroup = have as CollageViewGroup

                var otherImageMediaLoader: ImageMediaLoader? = null
                // A position of -1 means there is no target cell, and getOrNull returns null for
                // an index out of range. For example, position 7 with five items leaves the target
                // null, and nothing is swapped.
                if(position != -1) {
                    val cells = cview.collageState?.items
                    if(cells != null) {
                        otherImageMediaLoader = cells.getOrNull(position) as ImageMediaLoader?
                    }
                }

                val selfMediaState = cview.collageState
                if(selfMediaState != null) {
                    val context: Context = have2 as Context
                    val otherMediaLoader: ImageMediaLoader? = otherImageMediaLoader
                    if(otherMediaLoader != null) {
                        val selfMediaLoader: ImageMediaLoader? = selfMediaState.choosePic
                        if(selfMediaLoader != null) {
                            // Swap the media of the two cells and reload both
                            val tempMedia = selfMediaLoader.media
                            selfMediaLoader.media = otherMediaLoader.media
                            otherMediaLoader.media = tempMedia
                            selfMediaLoader.loadImage(context)
                            otherMediaLoader.loadImage(context)
                        }
                    }

                }

                // Swap mode ends even when nothing was swapped.
                cview.collageState?.setSwapMode(false)

            }
            else -> {
                // This branch handles every k outside 0 to 4, with have as the save screen and
                // have2 as the string handed to openAppStore.
                SaveActionHelper.openAppStore(have as CollageSaveActivity, have2 as String)
            }
        }
        return Unit
    }
}
