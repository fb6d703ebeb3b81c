/*
 * Shows a permission screen in front of a waiting activity (pendingTarget) until DispatchUtils
 * reports that access is ready, then brings that target back and closes. checkPermission does the
 * central check: onResume calls it without relaunching, while the grant button calls it with
 * relaunch on, which reposts it every 100 ms until access arrives. finish() is overridden to do
 * nothing, so the screen leaves only through super.finish() in the grant paths or in exitApp,
 * which closes every tracked activity and ends the process. Each outcome is logged to EventLogger
 * and, when present, Firebase Analytics.
 */
package frame.activity

import android.app.UiModeManager
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Paint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.databinding.DataBindingUtil
import app.binding.TextGroupBinding
import app.common.AppOpenActions
import app.common.AppUtils
import app.core.base.BaseActivity
import app.core.firebase.AndroidUtils
import app.core.logging.LoggerRegistry
import app.dispatch3.DispatchUtils
import com.bumptech.glide.d_2
import com.google.android.gms.internal.play_billing.B_2
import kotlin.system.exitProcess
import app.core.logging.EventLogger

class PermissionActivity : BaseActivity() {
    companion object {

        /**
         * Static, so it outlives any one instance of this screen; releaseResources clears it.
         */
        @JvmField
        var pendingTarget: BaseActivity? = null

        /**
         * Static entry to the private exitApp for callers outside the class.
         */
        @JvmStatic
        fun exitApp(activity: PermissionActivity) = activity.exitApp()
    }

    private fun exitApp() {
        EventLogger.logEvent("permission_to_exit", null, LoggerRegistry.root)
        AndroidUtils.firebaseAnalytics?.logEvent("permission_to_exit", null)
        super.finish()
        // Each activity in AppUtils.activities is finished before exitProcess(0) stops the
        // process.
        val activities = AppUtils.activities
        activities.forEach { hostActivity ->
            if (LoggerRegistry.root.isLoggable()) {
                // Every tree gets a level-3 log call, but the text is built only on reaching the
                // first loggable tree, so trees before it are passed null.
                var message: String? = null
                for (tree in LoggerRegistry.trees) {
                    if (message == null && tree.isLoggable()) {
                        message = "exitApp: activity: $hostActivity"
                    }
                    tree.log(3, message, null)
                }
            }
            hostActivity.finish()
        }
        exitProcess(0)
    }

    private val handler = Handler(Looper.getMainLooper())
    /**
     * Retry with relaunch on; releaseResources removes it so no retry stays queued after release.
     */
    private val checkRunnable = Runnable {
        checkPermission(true)
    }
    @JvmField
    var resumed = false
    @JvmField
    var launched = false


    /**
     * When access is ready, logs success, optionally restarts pendingTarget with REORDER_TO_FRONT
     * so an existing instance comes forward, then really finishes. When it is not ready and
     * shouldLaunch is true, it schedules itself again after 100 ms; with shouldLaunch false it
     * checks only once.
     */
    fun checkPermission(shouldLaunch: Boolean) {
        if (DispatchUtils.isReady(this)) {
            EventLogger.logEvent("permission_request_success", null, LoggerRegistry.root)
            AndroidUtils.firebaseAnalytics?.logEvent("permission_request_success", null)
            if (shouldLaunch) {
                // Read once into a local, since the static can be nulled by releaseResources.
                val permissionTarget = pendingTarget
                if (permissionTarget != null) {
                    val intent = Intent(this, permissionTarget::class.java)
                    intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                    if (LoggerRegistry.root.isLoggable()) {
                        var message: String? = null
                        for (tree in LoggerRegistry.trees) {
                            if (message == null && tree.isLoggable()) {
                                message = "checkPermissionOrDelay: activity: $permissionTarget"
                            }
                            tree.log(3, message, null)
                        }
                    }
                    startActivity(intent)
                }
            }
            super.finish()
        } else if (shouldLaunch) {
            // Poll again until the permission is granted
            handler.removeCallbacks(checkRunnable)
            // Removing first keeps at most one retry queued, so repeated taps do not stack polls.
            handler.postDelayed(checkRunnable, 100L)
        }
    }

    // Finishing is only done through super.finish() once the permission is handled
    override fun finish() {
    }

    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only request code 101 with a non-empty, granted first result counts; unlike
        // checkPermission, this path finishes without restarting pendingTarget.
        if (requestCode == 101) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                EventLogger.logEvent("permission_request_success", null, LoggerRegistry.root)
                AndroidUtils.firebaseAnalytics?.logEvent("permission_request_success", null)
                super.finish()
            }
        }
    }

    override fun initContent(savedInstanceState: Bundle?) {
        super.initContent(savedInstanceState)

        val barColor = B_2.k(this, 2130968952)
        applyBarColors(barColor, barColor)

        binding = DataBindingUtil.setContentView<TextGroupBinding>(this, R.layout.activity_permission)
        binding?.fourthText?.let {
            d_2.F(it, this)
        }
        binding?.fourthText?.text = String.format(resources.getString(R.string.permission_summary), resources.getString(R.string.app_name))
        binding?.thirdText?.text = String.format(resources.getString(R.string.permission_desc), resources.getString(R.string.app_name))

        EventLogger.logEvent("permission_enter", null, LoggerRegistry.root)
        AndroidUtils.firebaseAnalytics?.logEvent("permission_enter", null)
        // Underline is added to the existing paint flags.
        binding?.fifthText?.paint?.let { it.flags = it.flags or Paint.UNDERLINE_TEXT_FLAG }

        binding?.secondText?.let {
            B_2.E(it, 100L) {
                exitApp()
            }
        }
        binding?.firstText?.let {
            B_2.E(it, 100L) {
                DispatchUtils.requestPermission(this)
                // Polls until access is granted, then brings the waiting screen back
                checkPermission(true)
            }
        }
        binding?.fifthText?.let {
            B_2.E(it, 100L) {
                AppOpenActions.gotoWebPage(this, AppOpenActions.Url.MAIL_PAGE)
            }
        }
    }

    private var binding: TextGroupBinding? = null

    override fun isNotWelcome(): Boolean {
        return false
    }

    /**
     * Clears the static target and any queued retry so neither outlives this screen.
     */
    override fun releaseResources() {
        super.releaseResources()
        pendingTarget = null
        handler.removeCallbacks(checkRunnable)
    }

    override fun getThemeResId(): Int {
        // themeMode 2 forces dark and 3 forces light; any other value follows the system, where a
        // UiModeManager night mode of 2 (MODE_NIGHT_YES) picks dark.
        return when (AndroidUtils.themeMode) {
            2 -> R.style.activity_dark
            3 -> R.style.activity_light
            else -> {
                val nightMode = (getSystemService("uimode") as UiModeManager).nightMode
                if (LoggerRegistry.root.isLoggable()) {
                    var message: String? = null
                    for (tree in LoggerRegistry.trees) {
                        if (message == null && tree.isLoggable()) {
                            message = "isSystemDark: currentMode: $nightMode"
                        }
                        tree.log(3, message, null)
                    }
                }
                if (nightMode == 2) {
                    R.style.activity_dark
                } else {
                    R.style.activity_light
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Checks again on each return, finishing if access was granted meanwhile but without
        // restarting pendingTarget.
        checkPermission(false)
    }
}
