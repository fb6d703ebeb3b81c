/*
 * Sets up the app's process-wide state at startup, keeping it in static holders that other code
 * reads later. onCreate builds the security-question Room database once and reads the stored
 * password, pin, email, questions and lock options into a LockConfig. It then initializes the
 * layout and filter databases, records launch time, sets the open-ad exclusions and runs
 * AppModule. initMediaData builds the collect-media database, describes the collect folder from
 * stored sort preferences and prepares secret storage once on a background executor. It then hands
 * off to MediaModule, the search database and the base class.
 */
package com.brisafen.albumhelper

import app.recommend.RecommendDownloader
import admob.OpenAdManager
import android.os.SystemClock
import appmodule.AppModule
import callback.DbCallback
import app.actions.ActionDispatcher
import app.action.TaskInvoker
import app.media.bridge.CollectManager
import com.brinelin.image.filter.database.WatchFilterRMDatabase
import com.google.android.gms.internal.measurement.w1_2
import com.google.android.gms.internal.play_billing.B_2
import com.brisafen.common.BaseApplication
import com.brisafen.common.collect.CollectMediaDatabase
import com.brisafen.common.media.data.FolderData
import com.brisafen.user.database.SecurityQuestionDatabase
import com.brisafen.user.database.SecurityQuestionDatabase_Impl
import com.callevex.collage.data.database.WatchLayoutRMDatabase
import androidx.room.Room
import androidx.room.util.performBlocking
import app.media.actions.AdConfigSupplier
import language.LanguageManager
import launch.LaunchTime
import app.appstate.AppStateObserver
import model.LockStatus as PasswordType
import locator.ServiceLocator
import lockstate.LockRedTags
import app.core.logging.DelegateHolder
import logs.LoggerRegistry
import app.media.FolderType
import mediamodule.MediaModule
import migration.DbMigration
import app.dispatch3.DispatchUtils
import app.core.prefs.StorageUtil
import app.home.album.BackgroundTaskDispatcher
import secret.SecretDataRepository
import app.media.folder.SecretInitTask
import secretstate.SecretRedTags
import secretstate.SecretStorage
import security.LockConfig
import java.io.File
import logger.Logger

class CoreApplication : BaseApplication() {
    override fun onCreate() {
        com.bumptech.glide.d_2.c = 25112623
        com.bumptech.glide.d_2.d = "2.7.2"
        // Set before super.onCreate(), so the language hook is already in place while the base
        // class initializes.
        LanguageManager.onLanguageChanged = TaskInvoker(20, this)
        super.onCreate()
        BaseApplication.feedbackEmail = "support@mail.example"
        // Keeps any locator that already exists and only creates and binds one when none is set.
        if (ServiceLocator.instance == null) {
            ServiceLocator.instance = ServiceLocator(14)
            ServiceLocator.app = this
        }
        // Double-checked locking: the outer check skips the lock once the database exists, and the
        // inner check stops a thread that waited on the lock from building a second instance.
        if (SecurityQuestionDatabase.instance == null) {
            synchronized(SecurityQuestionDatabase.migrations) {
                if (SecurityQuestionDatabase.instance == null) {
                    val builder = Room.databaseBuilder(
                        applicationContext,
                        SecurityQuestionDatabase::class.java,
                        "security_question_db"
                    )
                    builder.addCallback(DbCallback(10))
                    // Needed because the questions are read synchronously below on the main
                    // thread, where Room otherwise rejects queries.
                    builder.allowMainThreadQueries()
                    val database = builder.build() as SecurityQuestionDatabase
                    SecurityQuestionDatabase.instance = database
                }
            }
        }
        // StorageUtil.get takes the default first and the key second; each cast assumes the stored
        // value has the default's type and throws ClassCastException if it does not.
        val password = StorageUtil.get("", "PAS") as String
        val pin = StorageUtil.get("", "PAS_PIN") as String
        val email = StorageUtil.get("", "save_email") as String
        val database = SecurityQuestionDatabase.instance!!
        val repository = database.repository
        // A failed read does not stop startup: it posts true to failureState, and questions
        // becomes null, which is still passed to the config.
        val questions = runCatching {
            performBlocking(
                repository.dao.database as SecurityQuestionDatabase_Impl,
                true,
                false,
                BackgroundTaskDispatcher(1)
            ) as List<*>
        }.onFailure {
            BaseApplication.failureState.postValue(true)
        }.getOrNull()
        val unforcedTime = StorageUtil.get(0L, "unforced_time") as Long
        val useBiometric = StorageUtil.get(false, "is_use_biometric") as Boolean
        val config = LockConfig()
        config.password = password
        config.pin = pin
        config.email = email
        config.questions = questions
        config.unforcedTime = unforcedTime
        config.useBiometric = useBiometric
        config.passwordType = PasswordType.NO_PASSWORD
        // setup() runs only after every field is assigned, so it sees the complete stored state,
        // with passwordType forced to NO_PASSWORD.
        config.setup()
        B_2.c = config
        WatchLayoutRMDatabase.factory.initDatabase(this)
        WatchFilterRMDatabase.sharedPool.initWatchFilterDatabase(this)
        // Wall-clock start is backdated by 200 ms, and the elapsed-realtime counterpart comes from
        // a monotonic clock that clock changes cannot shift.
        LaunchTime.startTimeMillis = System.currentTimeMillis() - 200
        LaunchTime.startElapsed = SystemClock.elapsedRealtime()
        val excludedActivities = listOf("AdActivity", "PermissionActivity", "NativeScreenActivity")
        // With no registered loggers the message string is never built; otherwise it is built on
        // the first pass and reused.
        if (Logger.isEnabled()) {
            var message: String? = null
            for (logger in LoggerRegistry.loggers) {
                if (message == null && Logger.isEnabled()) {
                    message = "Admob_OpenAd:: init: "
                }
                logger.log(3, message, null)
            }
        }
        // NativeScreenActivity, the ad page, is one of the names handed over here.
        OpenAdManager.excludedActivities = excludedActivities
        if (Logger.isEnabled()) {
            var message: String? = null
            for (logger in LoggerRegistry.loggers) {
                if (message == null && Logger.isEnabled()) {
                    message = "Admob_OpenAd:: init: appRestartListener: ${BaseApplication.appRestartListener}"
                }
                logger.log(3, message, null)
            }
        }
        // observeForever has no lifecycle owner, so this observer stays registered for the life of
        // the process.
        BaseApplication.activityListener.observeForever(AppStateObserver(1))
        AppModule.init(this)
        // Each flag defaults to true when nothing has been stored yet.
        LockRedTags.biometric = StorageUtil.get(true, "red_biometric_tag") as Boolean
        LockRedTags.lockType = StorageUtil.get(true, "red_lock_type_tag") as Boolean
        LockRedTags.question = StorageUtil.get(true, "red_question_tag") as Boolean
    }

    /**
     * super.initMediaData() runs last, so the collect and secret setup here is finished before the
     * base class does its own media work.
     */
    override fun initMediaData() {
        // The debug message is built once and handed to every registered logger
        if (Logger.isEnabled()) {
            var message: String? = null
            for (logger in LoggerRegistry.loggers) {
                if (message == null && Logger.isEnabled()) {
                    message = "CollectTT:: init: "
                }
                logger.log(3, message, null)
            }
        }
        // Defaults 3 and -1 apply when nothing is stored, and both values are copied into the
        // collect folder below.
        w1_2.c = StorageUtil.get(3, "collect_rule_type_tag") as Int
        w1_2.d = StorageUtil.get(-1, "collect_rule_direct_tag") as Int
        // Same double-checked pattern as the security-question database, locked here on the
        // factory object.
        if (CollectMediaDatabase.instance == null) {
            synchronized(CollectMediaDatabase.factory) {
                if (CollectMediaDatabase.instance == null) {
                    val builder = Room.databaseBuilder(
                        applicationContext,
                        CollectMediaDatabase::class.java,
                        "collect_media_db"
                    )
                    // The chain lets any stored version from 1 to 3 reach version 4 step by step.
                    // For example, version 2 runs 2→3 and then 3→4. A gap in the chain would make
                    // Room throw when it opens the database.
                    builder.addMigrations(DbMigration(1, 2, 11))
                    builder.addMigrations(DbMigration(2, 3, 12))
                    builder.addMigrations(DbMigration(3, 4, 13))
                    builder.addCallback(DbCallback(7))
                    builder.allowMainThreadQueries()
                    val database = builder.build() as CollectMediaDatabase
                    CollectMediaDatabase.instance = database
                }
            }
        }
        CollectManager.collectStore = CollectMediaDatabase.instance?.collectStore
        val data = FolderData(".Collect", null)
        data.folderType = FolderType.COLLECT
        data.isCreateByOwner = true
        // These two flags are read with getPref rather than get.
        data.isOwnerRule = StorageUtil.getPref(false, "collect_is_owner_rule") as Boolean
        data.sortRule = w1_2.c
        data.sortDirect = w1_2.d
        data.isBaseDate = StorageUtil.getPref(true, "collect_is_base_date") as Boolean
        CollectManager.collectFolder = data
        com.bumptech.glide.c_2.a_4 = ActionDispatcher(8)
        com.bumptech.glide.c_2.c = AdConfigSupplier(10)
        BaseApplication.appRestartListener.observeForever(AppStateObserver(0))
        com.bumptech.glide.c_2.b = ActionDispatcher(9)
        // Runs once per process and only when DispatchUtils.isReady; if it is not ready, the flag
        // stays false so a later call can try again.
        if (!SecretDataRepository.initialized) {
            if (DispatchUtils.isReady(this)) {
                // The flag is set before the task is queued, so a repeated call cannot queue a
                // second SecretInitTask.
                SecretDataRepository.initialized = true
                if (Logger.isEnabled()) {
                    var message: String? = null
                    for (logger in LoggerRegistry.loggers) {
                        if (message == null && Logger.isEnabled()) {
                            message = "SecretDataRepositoryTT:: init: "
                        }
                        logger.log(3, message, null)
                    }
                }
                val secretPath = filesDir.absolutePath + File.separator + FolderType.SECRET.folderName
                val path = StorageUtil.getExternalDir(".albumSecret")
                SecretStorage.path = path
                // A null or empty path is still stored in SecretStorage.path, but no directory is
                // created for it.
                if (!path.isNullOrEmpty()) {
                    val file = File(path)
                    if (!file.exists()) {
                        file.mkdirs()
                    }
                }
                // The heavier secret initialization runs on the repository's executor, off the
                // main thread.
                SecretDataRepository.executor.execute(SecretInitTask(this, 0))
            }
        }
        SecretRedTags.trash = StorageUtil.get(false, "secret_trash_red_tag") as Boolean
        MediaModule.init(this)
        RecommendDownloader.initSearchDatabase(this)
        super.initMediaData()
    }

    companion object {
        const val ZERO = 0
    }
}
