package app.media.action

import android.content.ContentValues
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.webkit.URLUtil
import androidx.activity.result.IntentSenderRequest
import app.core.base.BaseActivity
import app.media.actions.MediaActionLambda
import app.result.ResultTarget
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import app.core.logging.LoggerRegistry
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.brisafen.common.media.data.MediaData

/**
 * Reports through callback whether the content URIs in mediaList can be written. On API 30+, URIs
 * that fail a test update are sent to the user in one MediaStore write request.
 */
public suspend fun grantWriteAccess(
    mediaList: List<MediaData>,
    baseActivity: BaseActivity,
    callback: (success: Boolean) -> Unit
) {
    // MediaStore.createWriteRequest exists only from API 30.
    if (Build.VERSION.SDK_INT < 30) {  // Check if running on Android Q or older
        callback(true)  // No need to request for access, as we're on an old version
        return
    }

    // Step 1: Check and collect URIs that need permission for writing
    val uriList = mediaList.mapNotNull { mediaData ->
        if (URLUtil.isContentUrl(mediaData.path)) {
            val uri = Uri.parse(mediaData.path)
            try {
                // An empty update throws SecurityException when write access has to be requested
                baseActivity.contentResolver.update(uri, ContentValues(), null, null)
                null // Permission granted, skip
            } catch (e: SecurityException) {
                e.printStackTrace()
                uri  // Add to the list to request permission for write
            }
        } else {
            null  // Not a content URI, skip
        }
    }

    // Step 2: If there are URIs requiring write access, request them
    if (uriList.isNotEmpty()) {
        LoggerRegistry.root.debug { "grantWriteAccess: uris: $uriList" }

        // Step 3: Create the request
        val intentSender = MediaStore.createWriteRequest(
            baseActivity.contentResolver, uriList
        ).intentSender

        try {
            // Start the activity to request write access
            baseActivity.mediaLauncher.launch(
                IntentSenderRequest.Builder(intentSender).build()
            )

            // Step 4: The result (RESULT_OK or not) reaches callback through the base activity's
            // media launcher; a denial also shows the permission dialog.
            baseActivity.resultHandler = MediaActionLambda(callback, ResultTarget(), baseActivity, 3)
        } catch (e: Exception) {
            e.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    } else {
        // Step 5: No URIs require permission, proceed with success
        callback(true)
    }
}

/**
 * The coroutine body launched for [grantWriteAccess]: callers hand it to launch with their media,
 * activity and callback.
 */
class GrantWriteAccess(
    val mediaList: List<MediaData>,
    val activity: BaseActivity,
    val callback: (Boolean) -> Any?,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = grantWriteAccess(mediaList, activity) { callback(it) }
}
