package app.core.base

import android.app.Activity
import android.content.Intent
import android.media.MediaScannerConnection
import android.os.Environment
import android.provider.MediaStore
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Takes a photo with the camera app into DCIM/Camera; a saved photo is handed to the media scanner
 * so the grids pick it up.
 */
class CaptureHelper(val activity: BaseActivity) {
    private var photoFile: File? = null

    // Registered while the activity is being constructed, as registerForActivityResult requires.
    private val launcher = activity.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val file = photoFile
        photoFile = null
        if (result.resultCode == Activity.RESULT_OK && file != null && file.exists()) {
            MediaScannerConnection.scanFile(activity, arrayOf(file.absolutePath), null, null)
        }
    }

    fun takePicture() {
        val dir = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera")
        dir.mkdirs()
        val name = "IMG_" + SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(Date()) + ".jpg"
        val file = File(dir, name)
        photoFile = file
        val uri = FileProvider.getUriForFile(activity, activity.packageName + ".fileProvider", file)
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            .putExtra(MediaStore.EXTRA_OUTPUT, uri)
            .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        launcher.launch(intent)
    }
}
