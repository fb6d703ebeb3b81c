/*
 * Routes the results of BaseActivity's launchers by kind: 0 fans out to owner.resultListeners, 1
 * goes to owner.resultHandler, and any other kind handles the live-wallpaper result. On RESULT_OK
 * it reads back the video path that setWallpaperVideo or setWallpaper stored, broadcasts it, and
 * shows a toast and an interstitial. Any other result code builds a permission-rejected dialog.
 */
package app.core.base

import android.app.WallpaperManager
import android.content.Intent
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.databinding.DataBindingUtil
import app.action.TaskInvoker
import app.action2.ClickDispatcher
import app.binding.QuadTextBinding
import app.folder.medialist.ActionClickListener
import app.media.action.MediaUtils
import app.media.actions.AdConfigSupplier
import app.prompt.ImageDialog
import ads.AdTypeResolver
import ads.InterstitialManager
import com.google.android.gms.internal.measurement.C1_2
import com.google.android.gms.internal.play_billing.B_2
import com.brisafen.common.BaseApplication
import com.brisafen.common.R
import logger.LoggerRegistry
import app.core.logging.DelegateHolder
import toast.ToastUtils
import logtree.LogTree

class ResultCallback(val owner: BaseActivity, val kind: Int) : ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(o: ActivityResult) {
        when (kind) {
            0 -> {
                for (listener in owner.resultListeners) {
                    listener.invoke(o)
                }
            }
            1 -> {
                val d = owner.resultHandler
                d?.invoke(o)
            }
            else -> {
                val res = o
                val activity = owner
                // -1 is Activity.RESULT_OK; a cancel (0) or any other code takes the dialog
                // branch.
                if (res.resultCode == -1) {
                    val wallpaperManager = WallpaperManager.getInstance(activity.applicationContext)
                    // Drops the cached wallpaper bitmap, so later reads load the newly set
                    // wallpaper.
                    wallpaperManager.forgetLoadedWallpaper()
                    val app = BaseApplication.instance
                    // With a null BaseApplication.instance, filePath is null and the broadcast
                    // goes out with a null extra.
                    val filePath = app?.openFileInput("video_live_wallpaper_file_path")
                        ?.use {
                            it.bufferedReader().readText()
                        }
                    // Debug log: the message is built once and handed to every tree
                    if (LogTree.isLoggable()) {
                        var message: String? = null
                        for (tree in LoggerRegistry.trees) {
                            if (message == null) {
                                if (LogTree.isLoggable()) {
                                    message = "LiveWallpaperTT:: updatePlaySource: videoPath: $filePath"
                                }
                            }
                            tree.log(3, message, null)
                        }
                    }
                    // The action is the package name, so only receivers filtering on that action
                    // get video_path_key.
                    val i = Intent(BaseApplication.instance?.packageName)
                    i.putExtra("video_path_key", filePath)
                    BaseApplication.instance?.sendBroadcast(i)

                    ToastUtils.show(
                        activity.getString(R.string.msg_live_wallpaper_set_successful)
                    )
                    InterstitialManager.showInterstitial(
                        activity,
                        AdTypeResolver.cache.adUnitIdFour,
                        40,
                        "WallpaperVideoSet"
                    )

                } else {
                    // The go_to_settings string is filled into the message as its format argument.
                    val pm = activity.getString(
                        R.string.missing_permission_msg,
                        activity.getString(R.string.go_to_settings)
                    )
                    val ps = activity.getString(R.string.missing_permission_title)
                    val hookCallback = TaskInvoker(12, activity)
                    val cd = AdConfigSupplier(8)
                    val dialog = ImageDialog(activity, R.style.AlertDialogStyle, 2)
                    val dg = DataBindingUtil.inflate<QuadTextBinding>(
                        dialog.layoutInflater, R.layout.dialog_permission_reject, null, false
                    )
                    dialog.setContentView(dg.root)
                    dg.textFour.text = pm
                    // The title and the determine label are set only for a non-empty title;
                    // otherwise textThree keeps its layout visibility and textTwo its layout text.
                    if (ps.isNotEmpty()) {
                        dg.textThree.apply {
                            visibility = View.VISIBLE
                            text = ps
                        }
                        dg.textTwo.text = activity.getString(R.string.determine)
                    }
                    // textTwo is wired to TaskInvoker kind 12 through ClickDispatcher, and textOne
                    // to AdConfigSupplier kind 8; both are handed this dialog.
                    B_2.E(dg.textTwo, 100, ClickDispatcher(hookCallback, 24, dialog))
                    B_2.E(dg.textOne, 100, ActionClickListener(cd, dialog))
                    // Neither the back key nor a touch outside closes this dialog.
                    dialog.setCanceledOnTouchOutside(false)
                    dialog.setCancelable(false)
                    C1_2.q(dialog)
                }
            }
        }
    }
}
