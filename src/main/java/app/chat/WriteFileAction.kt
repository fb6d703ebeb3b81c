/*
 * Writes a string to a file, replacing any earlier contents, but only when e_2.D returns true for
 * the path. Each write error is logged under the FileUtil tag and ends the run early. On success,
 * ChatTaskAction kind 0 is run on the main thread to report the saved path.
 */
package app.chat

import android.util.Log
import base.BaseActivity
import com.bumptech.glide.e_2
import kotlinx.coroutines.CoroutineScope
import app.scope.MainThreadRunner
import java.io.FileWriter
import java.io.IOException

class WriteFileAction(
    private val scope: CoroutineScope,
    private val filePath: String,
    private val content: String,
    private val activity: BaseActivity,
) {
    fun run() {
        e_2.D(filePath).also { dir ->
            if (dir) {
                val writer = try {
                    FileWriter(filePath, false)
                } catch (e: IOException) {
                    Log.e("FileUtil", "writeFile: e = $e")
                    // Returning here skips the success report, because no file was opened.
                    return
                }
                try {
                    writer.write(content)
                    // The writer is closed here and again in finally, so it is still closed when
                    // write throws before this line.
                    writer.close()
                } catch (e: IOException) {
                    Log.e("FileUtil", "writeFile: e = $e")
                    return
                } finally {
                    try {
                        writer.close()
                    } catch (e: Exception) {
                        Log.e("FileUtil", "writeFile: e = $e")
                    }
                }
                MainThreadRunner.runOnMain { ChatTaskAction(activity, 0, filePath)() }
            }
        }
    }
}
