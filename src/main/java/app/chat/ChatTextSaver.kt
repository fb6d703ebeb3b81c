package app.chat

import android.os.Environment
import app.core.base.BaseActivity
import com.google.android.gms.internal.measurement.C1_2
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * C1_2.r of the chat download: saves text a chat page offered as a download to a new .txt file in
 * the app's documents, off the main thread; WriteFileAction then tells the user where it went.
 */
fun C1_2.r(activity: BaseActivity, text: String) {
    val scope = CoroutineScope(Dispatchers.IO)
    val dir = activity.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS) ?: activity.filesDir
    scope.launch {
        WriteFileAction(scope, File(dir, "chat_${System.currentTimeMillis()}.txt").path, text, activity).run()
    }
}
