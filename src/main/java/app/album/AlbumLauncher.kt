package app.album

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import app.helper.LinkLauncher

/** Opens the album picker (AlbumSelectedActivity) for a result, under the name the Play tab's cards call. */
object AlbumLauncher {
    fun startSelect(
        resultLauncher: ActivityResultLauncher<Intent>,
        activity: Activity,
        resultCode: Int,
        isSingle: Boolean,
        showDelete: Boolean,
        chooseType: Int,
        defaultMask: Int,
    ) = LinkLauncher.launchAlbumSelect(resultLauncher, activity, resultCode, isSingle, showDelete, chooseType, defaultMask)
}
