/*
 * Bundles four dialog-result actions into one callback, and element1 picks which one runs; each
 * branch casts the untyped slots f3, f1, f2 and f4 differently. Mode 0 cleans a typed name, adds
 * the extension and launches GrantWriteAccess with a RenameCallback for one item. Mode 2 cleans a
 * typed name and runs a DispatchTask on FolderManager's executor. Mode 1 and every other value
 * launch FolderMediaCoroutine or MediaTaskCoroutine. The secondary constructors place each
 * argument in the slot its branch expects, so using the primary constructor means matching those
 * casts by hand. Modes 0 and 2 return whether work was started; the others return Unit.
 */
package app.media.action

import app.core.base.BaseActivity
import app.core.logging.DelegateHolder
import app.executor.AppExecutors
import app.log.LoggerRegistry
import app.media.folder.FolderManager
import app.media.rename.RenameCallback
import app.media.task.MediaTaskCoroutine
import app.wallpaper.util.WallpaperHelper as MediaTaskListener
import app.task.dispatch.DispatchTask
import com.brisafen.common.media.data.FolderData
import com.brisafen.common.media.data.MediaData
import kotlinx.coroutines.launch
import java.util.Vector
import java.util.regex.Pattern

class MediaActionFunction(
    val f3: Any?,
    val f1: Any?,
    val f2: Any?,
    val f4: Any?,
    val element1: Int
) : Function1<Any?, Any> {
    /**
     * Puts the activity in f1, the Vector in f2, the string in f3 and the listener in f4 with mode
     * 3, which falls into the else branch.
     */
    constructor(
        f1: BaseActivity,
        f2: Vector<*>,
        f3: String?,
        f4: MediaTaskListener
    ) : this(f3, f1, f2, f4, 3)

    /**
     * Fills the slots branch 2 casts: f3 the helper, f1 Function0 (may be null), f2 MediaData, f4 FolderData.
     */
    constructor(
        roller: Function0<*>?,
        handler: MediaActionHelper,
        mediaData: MediaData,
        folderData: FolderData?
    ) : this(handler, roller, mediaData, folderData, 2)

    /** Fills the slots branch 0 casts: f3 the extension, f1 Function0, f2 MediaData, f4 the helper. */
    constructor(
        extension: String,
        onRenamed: Function0<*>,
        mediaData: MediaData,
        helper: MediaActionHelper
    ) : this(extension, onRenamed, mediaData, helper, 0)

    override fun invoke(p1: Any?): Any {
        return when (element1) {
            0 -> {
                // p1 must be a String; anything else throws ClassCastException.
                val txt = (p1 as String).trim()
                // Strip characters that are not allowed in file names
                val ptn = Pattern.compile("[/\\\\:*?\"<>|]")
                // For example, " my:photo? " trims to "my:photo?" and then loses ':' and '?' to
                // become "myphoto".
                val str = ptn.matcher(txt).replaceAll("")
                val e = (f3 as String)
                DelegateHolder.logDebug {
                    "showRenameDialog: Filledit: " + str + " extra " + e
                }
                var flag = false;
                // Input made only of spaces or forbidden characters leaves nothing, so the result
                // is false and neither the callback nor any task runs.
                if(str.isNotEmpty()){
                    // For example, "myphoto" with extension "jpg" gives "myphoto.jpg".
                    val fullName = str+"."+e
                    (f1 as Function0<*>).invoke()
                    val f2mi = (f2 as MediaData);
                    val models = arrayListOf(f2mi)
                    val helper = f4 as MediaActionHelper
                    val activity = helper.activity
                    AppExecutors.executor.launch(
                        block = GrantWriteAccess(
                            models,
                            activity,
                            RenameCallback(helper, f2mi, fullName, 2),
                            null
                        )
                    )
                    flag = true;
                }
                flag
            }
            1 -> {
                // The cast only checks the argument's type; its value does not change what
                // happens.
                p1 as Boolean
                AppExecutors.executor.launch(
                    block = FolderMediaCoroutine(
                        f3 as BaseActivity,
                        f1 as ArrayList<*>,
                        f2 as FolderData,
                        f4 as Function1<*, *>,
                        null
                    )
                )
                Unit
            }
            2 -> {
                val txt = (p1 as String).trim()

                val ptn = Pattern.compile("[/\\\\:*?\"<>|]")
                val newName = ptn.matcher(txt).replaceAll("")
                var flag = false
                LoggerRegistry.debug {
                    "showCreateDialog: newName: $newName"
                }
                if (newName.isNotEmpty()) {
                    (f1 as Function0<*>?)?.invoke()
                    val activity = (f3 as MediaActionHelper).activity
                    val f2m = f2 as MediaData;
                    DelegateHolder.logDebug {
                        "showAddCustomFolderDialog: getAddFolderName: $newName"
                    }
                    // Here run is Kotlin's scope function, so the task is handed to
                    // FolderManager.executor rather than executed inline.
                    DispatchTask(
                        f2m,
                        newName,
                        activity,
                        f4 as FolderData?,
                        1
                    ).run {
                        FolderManager.executor.execute(this)
                    }
                    flag = true
                }
                flag
            }
            else -> {
                // Reached for every element1 except 0, 1 and 2; as in mode 1, the Boolean value
                // itself is unused.
                p1 as Boolean
                AppExecutors.executor.launch(
                    block = MediaTaskCoroutine(
                        f1 as BaseActivity,
                        f2 as Vector<*>,
                        f3 as String,
                        f4 as MediaTaskListener,
                        null
                    )
                )
                Unit
            }
        }
    }
}
