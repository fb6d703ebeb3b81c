package mediamodule

import android.os.Environment
import app.core.prefs.StorageUtil
import app.media4.FolderManager
import app.media.folder.FolderManager as FolderSettings
import app.media4.RuleConfig
import app.tasks.BackgroundTask
import app.trash.MediaListener
import androidx.room.Room
import com.brisafen.common.media.database.FolderDatabase
import com.brisafen.common.BaseApplication
import com.brisafen.home.trash.TrashMediaDatabase
import com.brisafen.albumhelper.R
import java.io.File

/**
 * The media state the grids start from: the application the folder scan runs for, the folder
 * database the scans merge into, the saved sort rule, and the folder that shared media is copied into.
 * The trash database is opened and the trash folder is built from it.
 */
object MediaModule {
    fun init(app: BaseApplication) {
        FolderManager.application = app
        FolderDatabase.instance = Room.databaseBuilder(app, FolderDatabase::class.java, "folder_db").allowMainThreadQueries().build()
        RuleConfig.ruleType = StorageUtil.getPref(3, "rule_type_tag") as Int
        RuleConfig.ruleDirect = StorageUtil.getPref(-1, "rule_direct_tag") as Int
        val dir = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), app.getString(R.string.app_name))
        dir.mkdirs()
        RuleConfig.storageDir = dir.absolutePath
        TrashMediaDatabase.instance = Room.databaseBuilder(app, TrashMediaDatabase::class.java, "trash_media_db").allowMainThreadQueries().build()
        FolderSettings.trashLoader = TrashMediaDatabase.instance!!.invalidationTracker.value as MediaListener
        FolderSettings.executor.execute(BackgroundTask(8))
    }
}
