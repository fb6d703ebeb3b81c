/*
 * Base screen for the app's activities: it picks the theme from a stored mode or the system night
 * mode, applies a saved locale before the base context is attached, and registers three
 * activity-result launchers whose results ResultCallback routes by kind 0, 1 or 2. Callers add
 * lambdas to resultListeners, functionCallbacks and screenStateMonitor, and general results,
 * folder-picker results and screen-off broadcasts fan out to them. initContent sets the theme,
 * observes BaseApplication.failureState and registers the screen-off receiver before onBaseCreate
 * runs; onDestroy undoes that, calls onBaseDestroy and drops listeners and dialogs. Each onResume
 * checks remote version codes, storage access and the offline limit.
 */
package app.core.base

import android.Manifest
import android.app.UiModeManager
import android.app.WallpaperManager
import android.content.BroadcastReceiver
import android.content.IntentFilter
import androidx.core.content.ContextCompat
import app.format.MediaFileChecker
import java.io.FileInputStream
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.view.Display
import android.view.Surface
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.WindowInsetsControllerCompat
import app.action2.LazyActionInvoker
import app.core.dialog.RewardDialog
import app.core.firebase.AndroidUtils
import app.core.prefs.StorageUtil
import app.dialogs.MessageDialog
import app.folder.medialist.ActionClickListener
import app.media.action.MediaUtils
import app.media.actions.MediaActionLambda
import app.offline.OfflineState
import app.prompt.ImageDialog
import app.removebg.handlers.FunctionObserver
import billing.SubscriptionManager
import callback.ResultTarget
import com.google.android.gms.internal.measurement.C1_2
import com.google.android.gms.internal.play_billing.B_2
import com.brisafen.common.BaseApplication
import com.brisafen.common.R
import com.brisafen.common.media.data.MediaData
import com.brisafen.welcome.WelcomeActivity
import config.ConfigGetHandler
import fragments.DisplayUtils
import frame.activity.PermissionActivity
import language.LanguageManager
import logger.LoggerRegistry
import app.core.logging.DelegateHolder
import logtree.LogTree

abstract class BaseActivity : app.base.activity.BaseActivity() {

    /**
     * The update prompt built in onResume; kept so that a showing one can be passed to C1_2.p
     * before it is replaced, and again in releaseResources.
     */
    var updateDialog: ImageDialog? = null
    /**
     * Replaced by showProgress each time show is true; onDestroy passes it to C1_2.p and sets it
     * to null.
     */
    var progressDialog: MessageDialog? = null
    /**
     * Sole receiver of mediaLauncher results (ResultCallback kind 1); while it is null those
     * results are dropped. onDestroy clears it.
     */
    var resultHandler: MediaActionLambda? = null
    /**
     * The context given to attachBaseContext before the locale configuration is applied to it.
     */
    var attachedContext: Context? = null
    /**
     * The RewardDialog that runWithConfirmation builds for users without premium; onDestroy passes
     * it to C1_2.p and clears it.
     */
    var offlineDialog: RewardDialog? = null

    /**
     * Every lambda here receives each resultLauncher result, so folderSelectLauncher results too.
     * Being a HashSet, the same lambda instance added twice is held once, and the call order is
     * unspecified.
     */
    val resultListeners = HashSet<(ActivityResult) -> Unit>()
    val resultLauncher: ActivityResultLauncher<Intent>
    /**
     * Takes IntentSenderRequests; its result goes only to resultHandler.
     */
    val mediaLauncher: ActivityResultLauncher<IntentSenderRequest>
    /**
     * Passed to MediaUtils.setVideoWallpaper; kind 2 in ResultCallback reads back the saved video
     * path on success and shows a permission dialog otherwise.
     */
    val storageLauncher: ActivityResultLauncher<Intent>

    /**
     * Results of folderResultLauncher (the folder picker) go to each of these.
     */
    val functionCallbacks = HashSet<(ActivityResult) -> Unit>()
    /**
     * Registered in a property initializer, so it runs at construction; AndroidX requires
     * launchers to be registered before the activity reaches STARTED.
     */
    val folderResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            for (callback in functionCallbacks) {
                // Every callback gets the same ActivityResult. onDestroy clears functionCallbacks,
                // so a result arriving after that reaches none.
                callback.invoke(result)
            }
        }

    /** The vault's folder picker: its results go to resultListeners, as resultLauncher's do. */
    val folderSelectLauncher: ActivityResultLauncher<Intent> get() = resultLauncher
    val captureHelper = CaptureHelper(this)

    /**
     * False only for WelcomeActivity, which makes onResume skip the update and storage-access
     * checks there.
     */
    open fun isNotWelcome(): Boolean =
        this !is WelcomeActivity

    /**
     * True only for the two dark styles, so AppThemeLight or any other style counts as light. It
     * calls getThemeResId on each read.
     */
    open val isDarkTheme: Boolean
        get() {
            return when (getThemeResId()) {
                R.style.AppThemeDarkPurple,
                R.style.AppThemeDark -> true

                else -> false
            }
        }

    /**
     * The screen's display. The base context is a configuration context (attachBaseContext), which
     * a host may keep apart from any display: then it is the window's display.
     */
    override fun getDisplay(): Display? = runCatching { super.getDisplay() }.getOrElse { windowManager.defaultDisplay }

    /**
     * Judged by rotation alone: ROTATION_90 or ROTATION_270 gives true, while ROTATION_0 or
     * ROTATION_180 gives false.
     */
    val isLandscape: Boolean
        get() {
            val rotation: Int?

            val displayManager = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
                val display: Display? = display
                rotation = display?.rotation
                if (rotation == Surface.ROTATION_90 || rotation == Surface.ROTATION_270) {
                    return true
                } else return false

            } else {
                // Below API 30, defaultDisplay comes from the window service; if that service is
                // not a WindowManager, the getter ends at false.
                val service = getSystemService(WINDOW_SERVICE)
                if (service is WindowManager) service else null
            }

            if (displayManager is WindowManager) {
                val rotation = displayManager.defaultDisplay.rotation
                return rotation == Surface.ROTATION_90 || rotation == Surface.ROTATION_270
            }

            return false
        }


    /**
     * All three launchers are registered at construction. ResultCallback tells their callbacks
     * apart by kind: 0 for resultLauncher, 1 for mediaLauncher, 2 for storageLauncher.
     */
    init {
        resultLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ResultCallback(this, 0))

        mediaLauncher = registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult(), ResultCallback(this, 1))

        storageLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ResultCallback(this, 2))
    }

    companion object {

        /**
         * Passed to DismissHandler in runWithConfirmation; defaultFlags is the same constant under
         * a second name.
         */
        const val DEFAULT_FLAGS = 0
        const val defaultFlags = DEFAULT_FLAGS
    }

    /**
     * The last colours given to applyBarColors. Both stay -1, which as an ARGB int is opaque
     * white, until it first runs, so an earlier applyStoredColors call applies -1 to both bars.
     */
    var savedStatusBarColor: Int = -1
    var savedNavBarColor: Int = -1

    /**
     * Re-runs applyBarColors with the saved pair, which also stores the same pair again.
     */
    fun applyStoredColors() {
        applyBarColors(savedStatusBarColor, savedNavBarColor)
    }

    /**
     * Stores the pair, then colours both bars and picks their icon appearance from isDarkTheme. On
     * a dark theme the appearance is not light, so the icons are light. The navigation bar is
     * coloured twice, once on the window and once through DisplayUtils, whose init() is called
     * last.
     */
    fun applyBarColors(statusBarColor: Int, navigationBarColor: Int) {
        savedStatusBarColor = statusBarColor
        savedNavBarColor = navigationBarColor

        val isDarkTheme = isDarkTheme

        // Despite its name, setLightStatusBars sets the navigation bars' appearance; the
        // status-bar appearance is set a few lines below.
        setLightStatusBars(isDarkTheme)
        // Status Bar
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = statusBarColor
        val statusBar = WindowInsetsControllerCompat(window, window.decorView)
        statusBar.isAppearanceLightStatusBars = !this.isDarkTheme
        // Navigation Bar
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.navigationBarColor = navigationBarColor
        // The navigation colour and the icon setting are put on this object before init() is
        // called on it.
        val navBar = DisplayUtils.with(this)
        navBar.navigationBarDarkIcon(!isDarkTheme)
        navBar.barParams.navigationBarColor = navigationBarColor
        navBar.init()
    }

    /**
     * A showing progressDialog is first passed to C1_2.p. With show true, a new MessageDialog
     * replaces it, and its caption is hidden when content is null or empty and shown with text
     * such as "Saving"; then it goes to C1_2.q. With show false, no dialog is created and the
     * field keeps its old reference.
     */
    fun showProgress(content: String?, show: Boolean) {
        progressDialog?.takeIf { it.isShowing }?.let { C1_2.p(it) }
        if (show) {
            val dialog = MessageDialog(this)
            progressDialog = dialog
            val binding = dialog.binding
            binding.captionView.visibility =
                if (content != null && content.isNotEmpty()) View.VISIBLE else View.GONE
            binding.captionView.text = content
            progressDialog?.let { C1_2.q(it) }
        }
    }

    /**
     * A themeMode of 2 forces AppThemeDark and 3 forces AppThemeLight. Any other value follows the
     * system: a nightMode of MODE_NIGHT_YES gives dark, and every other mode, MODE_NIGHT_AUTO
     * included, gives light.
     */
    override fun getThemeResId(): Int {
        val themeValue = AndroidUtils.themeMode

        when (themeValue) {
            2 -> return R.style.AppThemeDark
            3 -> return R.style.AppThemeLight
        }

        val uiModeManager = getSystemService(Context.UI_MODE_SERVICE) as UiModeManager
        val currentMode = uiModeManager.nightMode
        // Debug log: the message is built once and handed to every tree
        if (LogTree.isLoggable()) {
            var message: String? = null
            for (tree in LoggerRegistry.trees) {
                if (message == null) {
                    if (LogTree.isLoggable()) {
                        message = "isSystemDark: currentMode: $currentMode"
                    }
                }
                tree.log(3, message, null)
            }
        }
        return if (currentMode == UiModeManager.MODE_NIGHT_YES) R.style.AppThemeDark
            else R.style.AppThemeLight

    }

    /**
     * From API 30 this needs all-files access, as Environment.isExternalStorageManager reports it;
     * below that, the WRITE_EXTERNAL_STORAGE runtime grant. onResume opens PermissionActivity
     * whenever it is false.
     */
    val hasStoragePermission: Boolean
        get() {
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                Environment.isExternalStorageManager()
            } else {
                val result = checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                result == PackageManager.PERMISSION_GRANTED
            }
        }

    /**
     * Only the update dialog is handled here, and only while it is showing.
     */
    override fun releaseResources() {
        if (updateDialog?.isShowing == true) {
            updateDialog?.let { C1_2.p(it) }
        }
    }

    fun setLightStatusBars(isDarkTheme: Boolean) {
        val statusBar = WindowInsetsControllerCompat(window, window.decorView)
        // A dark theme gives false here, so the navigation-bar icons are light.
        statusBar.isAppearanceLightNavigationBars = !isDarkTheme
    }

    /**
     * The path is written to the private file video_live_wallpaper_file_path before the picker is
     * launched, because ResultCallback kind 2 reads that file back once the result arrives.
     * MODE_PRIVATE replaces any earlier path.
     */
    fun setWallpaperVideo(mediaData: MediaData) {
        val videoPath = mediaData.path

        // Debug log: the message is built once and handed to every tree
        if (LogTree.isLoggable()) {
            var message: String? = null
            for (tree in LoggerRegistry.trees) {
                if (message == null) {
                    if (LogTree.isLoggable()) {
                        message = "LiveWallpaperTT:: setWallpaperManager: videoPath: $videoPath"
                    }
                }
                tree.log(3, message, null)
            }
        }

        val app = this
        app.openFileOutput("video_live_wallpaper_file_path", Context.MODE_PRIVATE)
            .use {
                it.write(videoPath.toByteArray())
            }
        try {
            MediaUtils.setVideoWallpaper(
                app, storageLauncher
            )
        } catch (t: Throwable) {
            // A Throwable from the launch goes to B_2.d and is not rethrown; the path file stays
            // written.
            B_2.d(t)
        }
    }

    /**
     * Premium users run actions at once and get no dialog. Others get a RewardDialog built from pu
     * and vAdUnitId, with actions wrapped in LazyActionInvoker kind 5. It replaces offlineDialog,
     * gets a DismissHandler with DEFAULT_FLAGS, and is then passed to C1_2.q.
     */
    fun runWithConfirmation(
        actions: () -> Any?,
        pu: String?,
        vAdUnitId: String?
    ) {
        if (SubscriptionManager.hasPremium) {
            actions()
            return
        }
        offlineDialog = RewardDialog(
            this,
            pu,
            vAdUnitId,
            LazyActionInvoker(actions, 5, this)
        )
        offlineDialog?.setOnDismissListener(
            DismissHandler(
                this,
                DEFAULT_FLAGS
            )
        )
        offlineDialog?.let { C1_2.q(it) }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Undoes the registration made in initContent. If initContent has not run,
        // unregisterReceiver throws IllegalArgumentException.
        unregisterReceiver(screenOffReceiver)
        onBaseDestroy()
        // Clearing both sets and resultHandler means results delivered after destruction reach no
        // caller lambda.
        resultListeners.clear()
        functionCallbacks.clear()
        resultHandler = null
        offlineDialog?.let { C1_2.p(it) }
        offlineDialog = null

        progressDialog?.let { C1_2.p(it) }
        progressDialog = null
    }

    /**
     * Final, so every screen gets the locale step. When the stored locale_language preference is a
     * non-empty String, the locale from LanguageManager.resolveSelectedLanguage becomes the JVM
     * default and the configuration's locale. A missing or non-String value casts to null and
     * leaves the copied configuration as it is.
     */
    final override fun attachBaseContext(newBase: Context) {
        attachedContext = newBase
        val languageManager = LanguageManager
        val config = android.content.res.Configuration(newBase.resources.configuration)
        val primaryLanguage = StorageUtil.getPref("", "locale_language") as? String
        if (!primaryLanguage.isNullOrEmpty()) {
            val locale = languageManager.resolveSelectedLanguage().locale

            java.util.Locale.setDefault(locale)
            config.setLocale(locale)
        }
        super.attachBaseContext(ContextWrapper(newBase.createConfigurationContext(config)))
    }


    /**
     * Final and only delegates, so no subclass can add to the saved state.
     */
    final override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
    }

    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (
            grantResults.any {
                it != PackageManager.PERMISSION_GRANTED
            }
        ) return

    }

    /**
     * Version, update-dialog and storage checks run only when isNotWelcome is true; the offline
     * check runs on every screen.
     */
    override fun onResume() {
        super.onResume()

        if (isNotWelcome()) {
            var v1 = com.bumptech.glide.c_2.y("last_version_code", 0L)
            var v2 = com.bumptech.glide.c_2.y("force_update_version_code", 0L)

            val mInstance = com.bumptech.glide.c_2.d
            // Remote string lookup: activated values first, then defaults, else ""
            val updateLink: String?
            if (mInstance != null) {
                val handler = mInstance.getHandler
                val activated = handler.activatedCache
                var link = ConfigGetHandler.getStringFromCache(activated, "update_version_link")
                if (link != null) {
                    handler.callListeners("update_version_link", activated.getBlocking())
                } else {
                    link = ConfigGetHandler.getStringFromCache(handler.defaultsCache, "update_version_link")
                    if (link == null) {
                        ConfigGetHandler.logMissingValue("update_version_link", "String")
                        link = ""
                    }
                }
                updateLink = link
            } else {
                updateLink = null
            }
            // A null or empty link becomes "", so linkUpdate is never null. It only appears in the
            // debug line below.
            val linkUpdate = if (updateLink != null && updateLink.length != 0) updateLink else ""

            val v3 = com.bumptech.glide.d_2.c

            LogTree.debug { "ResumeUpdater(lastVersionCode=$v1,forceVersionCode=$v2, currentVersionCode=$v3, linkUpdate=$linkUpdate)" }

            // The dialog appears only when the current code is below both the force-update code
            // and the last code. For example, current 10 with force 12 and last 15 shows it, while
            // current 13 with force 12 does not.
            if (v3 < v2 && v3 < v1) {
                // onResume runs on every return to the screen, so a showing older dialog is passed
                // to C1_2.p before the new one replaces it.
                if (updateDialog?.isShowing == true) {
                    updateDialog?.let { C1_2.p(it) }
                }
                val onUpdate = ResultTarget(12, this)
                val dialog = ImageDialog(this, R.style.AlertDialogStyle, 3)
                dialog.setContentView(R.layout.dialog_2_text_update)

                val btnUpdate = dialog.findViewById<TextView>(R.id.btn_update)
                // If the layout has no btn_update, the dialog is shown without onUpdate bound.
                btnUpdate?.let {
                    B_2.E(it, 100, ActionClickListener(11, onUpdate))
                }

                updateDialog = dialog
                C1_2.q(dialog)
            }

            // Each resume without storage access points PermissionActivity.pendingTarget at this
            // screen and opens PermissionActivity again.
            if (!hasStoragePermission) {
                PermissionActivity.pendingTarget = this
                startActivity(Intent(this, PermissionActivity::class.java))
            }
        }

        if (OfflineState.forceCheck) {

            // Debug log: the message is built once and handed to every tree
            if (LogTree.isLoggable()) {
                var message: String? = null
                for (tree in LoggerRegistry.trees) {
                    if (message == null) {
                        if (LogTree.isLoggable()) {
                            message = "forceCheckOffline: isOfflineLimit: ${OfflineState.isOfflineLimit}"
                        }
                    }
                    tree.log(3, message, null)
                }
            }

            // Both checkers run checkOffline(false) only when forceCheck is set and the offline
            // limit is reached; a null checker is skipped.
            if (OfflineState.isOfflineLimit) {
                OfflineState.primaryChecker?.checkOffline(false)
                OfflineState.secondaryChecker?.checkOffline(false)
            }
        }
    }

    /**
     * The theme is set before onBaseCreate, so subclass setup runs with it. The receiver
     * registered here is the one onDestroy unregisters.
     */
    override fun initContent(savedInstanceState: Bundle?) {
        setTheme(getThemeResId())
        // The observer follows this activity's lifecycle; StateListener kind 0 runs a single
        // low-memory check and resets the flag.
        BaseApplication.failureState.observe(
            this,
            FunctionObserver(
                3,
                StateListener(this, 0)
            )
        )
        // Even though the receiver is not exported, it still receives ACTION_SCREEN_OFF, because
        // that broadcast comes from the system.
        ContextCompat.registerReceiver(this, screenOffReceiver, IntentFilter(Intent.ACTION_SCREEN_OFF), ContextCompat.RECEIVER_NOT_EXPORTED)
        onBaseCreate(savedInstanceState)
    }

    /**
     * The screen's own setup, run at the end of initContent once the theme and observers are set.
     */
    open fun onBaseCreate(savedInstanceState: Bundle?) {
    }

    /**
     * The screen's own teardown, run from onDestroy.
     */
    open fun onBaseDestroy() {
    }

    /** Actions run when the screen goes off while this screen is alive (the lock screen closes then). */
    val screenStateMonitor = ArrayList<() -> Unit>()
    private val screenOffReceiver = object : BroadcastReceiver() {
        // Iterates over a copy, so an action that adds to or removes from screenStateMonitor
        // cannot disturb the loop.
        override fun onReceive(context: Context, intent: Intent) = screenStateMonitor.toList().forEach { it() }
    }

    /**
     * Sets the file at path as the wallpaper, then runs onSet: a video as the app's live wallpaper
     * (as setWallpaperVideo does), an image through WallpaperManager. A failure goes to B_2.d.
     */
    fun setWallpaper(path: String, onSet: () -> Unit) {
        // onSet runs only when nothing was thrown. For a video it runs as soon as the picker is
        // launched, before ResultCallback learns whether the wallpaper was set.
        try {
            if (MediaFileChecker.isVideoFile(path)) {
                openFileOutput("video_live_wallpaper_file_path", Context.MODE_PRIVATE).use { it.write(path.toByteArray()) }
                MediaUtils.setVideoWallpaper(this, storageLauncher)
            } else {
                // A missing path makes FileInputStream throw FileNotFoundException, which goes to
                // B_2.d, and onSet does not run.
                FileInputStream(path).use { WallpaperManager.getInstance(this).setStream(it) }
            }
            onSet()
        } catch (t: Throwable) {
            B_2.d(t)
        }
    }

    /** Opens the screen T, e.g. the subscription page from the VIP bar. */
    inline fun <reified T : android.app.Activity> startFragment() {
        // Because T is reified, T::class.java can be read in the inlined body; despite the name,
        // this starts an activity.
        startActivity(Intent(this, T::class.java))
    }

    // The name ClickHandler calls
    fun showLoading(content: String?, show: Boolean) = showProgress(content, show)
}
