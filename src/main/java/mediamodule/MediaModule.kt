package mediamodule

import android.os.Environment
import app.core.prefs.StorageUtil
import app.data.SecretFolderRepository
import app.media.FolderType
import app.media4.FolderManager
import app.media.folder.FolderManager as FolderSettings
import app.media4.RuleConfig
import app.tasks.BackgroundTask
import app.trash.MediaListener
import app.task.MediaHelper
import androidx.room.Room
import com.brisafen.common.media.data.FolderData
import com.brisafen.common.media.database.FolderDatabase
import com.brisafen.common.BaseApplication
import com.brisafen.home.trash.TrashMediaDatabase
import com.brisafen.albumhelper.R
import java.io.File

/**
 * The media state the grids start from: the application the folder scan runs for, the folder
 * database the scans merge into, the saved sort rule, and the folder that shared media is copied into.
 * The folders stored by earlier scans are loaded and the ".All" folder (every photo and video,
 * which the home grid shows) is made once; then the first scan starts. The trash database is opened
 * and the trash folder is built from it.
 */
object MediaModule {
    fun init(app: BaseApplication) {
        FolderManager.application = app
        FolderDatabase.instance = Room.databaseBuilder(app, FolderDatabase::class.java, "folder_db").allowMainThreadQueries().build()
        RuleConfig.ruleType = StorageUtil.getPref(3, "rule_type_tag") as Int
        RuleConfig.ruleDirect = StorageUtil.getPref(-1, "rule_direct_tag") as Int
        // The settings switch that opens home on the folder page (with the folder-first bars)
        RuleConfig.dirty = StorageUtil.getPref(false, "home_folder") as Boolean
        val dir = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), app.getString(R.string.app_name))
        dir.mkdirs()
        RuleConfig.storageDir = dir.absolutePath
        val stored = (FolderDatabase.instance!!.folderRepository.value as SecretFolderRepository).secretFolderDao.items as List<FolderData>
        for (folder in stored) {
            folder.folderType = MediaHelper.toFolderType(folder.folderId, FolderType.NORMAL)
            FolderManager.folders[folder.folderId] = folder
        }
        if (FolderManager.folders[FolderType.ALL.folderName] == null) {
            // Made by the app, so the merge keeps it while the device has no media
            val all = FolderData(FolderType.ALL.folderName, null, isCreateByOwner = true)
            all.folderType = FolderType.ALL
            FolderManager.folders[all.folderId] = all
            FolderManager.insertFolder(all)
        }
        FolderManager.startSync()
        TrashMediaDatabase.instance = Room.databaseBuilder(app, TrashMediaDatabase::class.java, "trash_media_db").allowMainThreadQueries().build()
        FolderSettings.trashLoader = TrashMediaDatabase.instance!!.invalidationTracker.value as MediaListener
        FolderSettings.executor.execute(BackgroundTask(8))
    }
}
