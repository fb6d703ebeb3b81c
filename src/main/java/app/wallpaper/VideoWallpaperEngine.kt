/*
 * Plays a muted, looping video as a live wallpaper. onCreate reads the video path from a private
 * app file and, if one is found, registers a ControlReceiver through which the app can switch the
 * video while it plays. onSurfaceCreated builds a MediaPlayer on the wallpaper surface, visibility
 * changes pause and resume it, and onSurfaceDestroyed and onDestroy release it. player and
 * receiver are shared with ControlReceiver, and both are rebuilt when a new surface appears after
 * the old one was torn down.
 */
package app.wallpaper

import android.content.IntentFilter
import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import android.service.wallpaper.WallpaperService
import android.view.SurfaceHolder
import androidx.core.content.ContextCompat
import app.util.PlatformCompat
import com.brisafen.common.BaseApplication
import com.brisafen.common.wallpaper.WallpaperVideoService
import app.text.StringFormatter
import logging.LoggerRegistry
import app.core.logging.DelegateHolder
import tree.LogTree

class VideoWallpaperEngine(
    val service: WallpaperVideoService
) : ServiceEngine(service) {

    var videoPath: String? = null

    /**
     * Set only after the player has been prepared and started; ControlReceiver reads it to switch
     * the video.
     */
    var player: MediaPlayer? = null

    var receiver: ControlReceiver? = null

    override fun onCreate(surfaceHolder: SurfaceHolder?) {
        super.onCreate(surfaceHolder)
        if (LogTree.isLoggable()) {
            var message: String? = null
            for (tree in LoggerRegistry.trees) {
                if (message == null && LogTree.isLoggable()) {
                    message = "LiveWallpaperTT:: onCreate: "
                }
                tree.log(3, message, null)
            }
        }
        // The whole file content is taken as the path. A missing file or a read error returns
        // before the receiver is registered, and the null videoPath then makes onSurfaceCreated do
        // nothing.
        videoPath = try {
            service.openFileInput("video_live_wallpaper_file_path").use { inputStream ->
                inputStream.bufferedReader(Charsets.UTF_8).readText()
            }
        } catch (e: Exception) {
            null
        } ?: return
        if (LogTree.isLoggable()) {
            var message: String? = null
            for (tree in LoggerRegistry.trees) {
                if (message == null && LogTree.isLoggable()) {
                    message = StringFormatter.concat("LiveWallpaperTT:: onCreate: videoPath: ", videoPath)
                }
                tree.log(3, message, null)
            }
        }
        registerControlReceiver()
    }

    private fun registerControlReceiver() {
        // The filter's action is the app's package name, so only broadcasts carrying that action
        // reach the receiver.
        val filter = IntentFilter(BaseApplication.appContext?.packageName)
        val controlReceiver = ControlReceiver(this, service)
        receiver = controlReceiver
        // API 33 and later go through PlatformCompat; older versions use ContextCompat with
        // RECEIVER_NOT_EXPORTED.
        if (Build.VERSION.SDK_INT >= 33) PlatformCompat.registerReceiver(service, controlReceiver, filter)
        else ContextCompat.registerReceiver(service, controlReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED)
    }

    override fun onDestroy() {
        super.onDestroy()
        if (LogTree.isLoggable()) {
            var message: String? = null
            for (tree in LoggerRegistry.trees) {
                if (message == null && LogTree.isLoggable()) {
                    message = "LiveWallpaperTT:: onDestroy: "
                }
                tree.log(3, message, null)
            }
        }
        // Only the player is released here; the receiver is unregistered in onSurfaceDestroyed.
        player?.release()
        player = null
    }

    override fun onSurfaceCreated(holder: SurfaceHolder?) {
        super.onSurfaceCreated(holder)
        val v = videoPath ?: return
        // onSurfaceDestroyed clears the receiver, so a new surface registers a fresh one.
        if (receiver == null) registerControlReceiver()
        if (LogTree.isLoggable()) {
            var message: String? = null
            for (tree in LoggerRegistry.trees) {
                if (message == null && LogTree.isLoggable()) {
                    message = StringFormatter.concat("LiveWallpaperTT:: onSurfaceCreated: videoPath: ", v)
                }
                tree.log(3, message, null)
            }
        }
        val surface = holder?.surface
        if (surface != null) {
            val mp = MediaPlayer()
            // player is assigned only when every step succeeds. On failure the partly set up
            // player is released, and player keeps its previous value.
            try {
                player = mp.apply {
                    this.setSurface(surface)
                    setDataSource(service.applicationContext, Uri.parse(v))
                    setVideoScalingMode(MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING)
                    isLooping = true
                    setVolume(0f, 0f)
                    prepare()
                    start()
                }
            } catch (e: Exception) {
                mp.release()
                e.printStackTrace()
            }
        }
    }

    override fun onSurfaceDestroyed(holder: SurfaceHolder?) {
        super.onSurfaceDestroyed(holder)
        if (LogTree.isLoggable()) {
            var message: String? = null
            for (tree in LoggerRegistry.trees) {
                if (message == null && LogTree.isLoggable()) {
                    message = "LiveWallpaperTT:: onSurfaceDestroyed: player: $player"
                }
                tree.log(3, message, null)
            }
        }
        player?.apply {
            // stop runs only while the player is playing, and release always follows.
            if (isPlaying) {
                stop()
            }
            release()
        }
        player = null
        // unregisterReceiver throws when the receiver is null or not registered, so the call is
        // wrapped; a failure is printed, and the reference is still cleared below.
        try {
            service.unregisterReceiver(receiver)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        receiver = null
    }

    override fun onVisibilityChanged(visible: Boolean) {
        super.onVisibilityChanged(visible)
        if (LogTree.isLoggable()) {
            var message: String? = null
            for (tree in LoggerRegistry.trees) {
                if (message == null && LogTree.isLoggable()) {
                    message = "LiveWallpaperTT:: onVisibilityChanged: "
                }
                tree.log(3, message, null)
            }
        }
        // Visible resumes the video and hidden pauses it; without a player, nothing happens.
        if (visible) {
            player?.start()
        } else {
            player?.pause()
        }
    }
}
