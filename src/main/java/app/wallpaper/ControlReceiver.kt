/*
 * One broadcast receiver type serves three roles, fixed in kind by the constructor used: switching
 * the live wallpaper's video, reacting to a Play services package change, and running a sync task
 * once connectivity returns. owner and target hold each role's collaborators and are cast back in
 * onReceive, so each role works only when built by the matching constructor. register() records
 * the context it registers with in target, so the connectivity role can later unregister from that
 * same context.
 */
package app.wallpaper

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import android.util.Log
import com.google.firebase.messaging.FirebaseMessaging
import com.brisafen.common.wallpaper.WallpaperVideoService
import messaging.SyncTask
import playservices.PlayServicesListener

class ControlReceiver : BroadcastReceiver {

    // 0: new video path for the wallpaper, 1: Play services package change, other: connectivity change
    @JvmField
    val kind: Int

    /**
     * Holds the wallpaper engine for kind 0, or the SyncTask for the connectivity role; it is
     * cleared after a sync so the task runs only once.
     */
    @JvmField
    var owner: Any? = null

    /**
     * Holds the wallpaper service for kind 0 and the listener for kind 1, and is replaced by the
     * registering Context in register().
     */
    @JvmField
    var target: Any? = null

    constructor() : super() {
        kind = 2
    }

    constructor(videoWallpaperEngine: VideoWallpaperEngine, service: WallpaperVideoService) : super() {
        kind = 0
        this.owner = videoWallpaperEngine
        this.target = service
    }

    constructor(listener: PlayServicesListener) : super() {
        kind = 1
        this.target = listener
    }

    fun register() {
        if (Log.isLoggable("FirebaseMessaging", 3) || (Build.VERSION.SDK_INT == 23) && Log.isLoggable("FirebaseMessaging", 3)) {
            Log.d("FirebaseMessaging", "Connectivity change received registered")
        }
        val filter = IntentFilter("android.net.conn.CONNECTIVITY_CHANGE")
        val task = owner as SyncTask?
        if (task != null) {
            val context = task.context
            this.target = context
            context.registerReceiver(this, filter)
        }
    }

    override fun onReceive(context: Context, intent: Intent) {
        when (kind) {
            0 -> {
                // A missing or empty path, or an engine without a player, is ignored. stop and
                // reset come first because MediaPlayer accepts a new data source only in its idle
                // state.
                val videoPath = intent.getStringExtra("video_path_key")
                val mp = (owner as VideoWallpaperEngine).player
                if (!videoPath.isNullOrEmpty() && mp != null) {
                    try {
                        mp.stop()
                        mp.reset()
                        mp.setDataSource((target as WallpaperVideoService).applicationContext, Uri.parse(videoPath))
                        mp.setVideoScalingMode(MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING)
                        mp.isLooping = true
                        mp.setVolume(0f, 0f)
                        mp.prepare()
                        mp.start()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }

            1 -> {
                val data = intent.data
                // Only changes to the package named com.google.android.gms are acted on.
                if ("com.google.android.gms" == data?.schemeSpecificPart) {
                    (target as PlayServicesListener).widget
                    throw NullPointerException()
                }
            }

            else -> {
                val task = owner as SyncTask?
                if (task != null && task.isConnected()) {
                    if (Log.isLoggable("FirebaseMessaging", 3) || (Build.VERSION.SDK_INT == 23) && Log.isLoggable("FirebaseMessaging", 3)) {
                        Log.d("FirebaseMessaging", "Connectivity changed. Starting background sync.")
                    }
                    task.run()
                    val registeredContext = target as Context?
                    registeredContext?.unregisterReceiver(this)
                    // Clearing owner makes any later broadcast a no-op.
                    owner = null
                }
            }
        }
    }
}
