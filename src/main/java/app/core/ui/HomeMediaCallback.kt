/*
 * Acts as a one-argument callback whose mode decides how the result is read. Mode 0 expects a
 * purchase flag, mode 1 a MediaData to copy into the target folder and record, and other modes a
 * theme choice that may restart home. A result of the wrong type throws ClassCastException at the
 * cast.
 */
package app.core.ui

import android.content.Intent
import app.media.save.MediaFileOps
import app.task.MediaHelper
import com.brisafen.common.BaseApplication
import com.brisafen.common.media.data.MediaData
import com.brisafen.home.ui.activity.HomeActivity
import app.media.bridge.CollectManager as FolderSettings

class HomeMediaCallback(
    val activity: HomeActivity,
    val mode: Int
) : (Any?) -> Unit {

    override fun invoke(result: Any?) {
        when (mode) {
            0 -> {
                val isPurchased = result as Boolean
                // runOnUiThread keeps updatePaidFeatures on the main thread, whatever thread
                // invokes this callback.
                activity.runOnUiThread { activity.updatePaidFeatures(isPurchased) }
            }

            1 -> {
                val data = result as MediaData

                // change `MediaData` path
                val mediaHelper = MediaHelper.targetPath
                // Without a target path nothing is copied and updateData stays null, so only the
                // collect task is posted.
                val updateData = if (mediaHelper == null) {
                    null
                } else {
                    var newMediaData: MediaData? = null
                    val originList = arrayListOf(data)
                    MediaFileOps.copyMedia(
                        activity,
                        originList,
                        mediaHelper,
                        mediaHelper,
                        { from, to -> from.copy().also { it.path = to; newMediaData = it } },
                        { }
                    )
                    newMediaData
                }

                updateData?.let {
                    val listener = FolderSettings.db
                    listener?.run {
                        runCatching {
                            insert(it)
                        }.onFailure {
                            // An insert failure is not rethrown. It is posted as true to the
                            // shared failure state, and the item is still added to the current
                            // folder list.
                            BaseApplication.failureState.postValue(true)
                        }
                    }
                    FolderSettings.currentFolder?.mediaList?.add(0, it)
                }

                FolderSettings.collectTask.postValue(FolderSettings.currentFolder)
            }

            else -> {
                // The first-run theme picker hands on the picked mode; home restarts when it changed.
                if (SortDialog.store(result as Int)) {
                    val intent = Intent(activity, HomeActivity::class.java)
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    activity.startActivity(intent)
                    activity.overridePendingTransition(0, 0)
                }
            }
        }
    }

}
