/*
 * Stand-in for internals of Google Analytics for Firebase (the measurement service's host, upload
 * controller, service client and lifecycle), which the decompiled app names under readable names
 * in this package and which no served library has under them: DispatchTask's measurement kinds
 * compile against these. Nothing here talks to a service; every check passes, nothing is scheduled
 * or uploaded, and log lines go to android.util.Log.
 */
package measurement

import android.content.ComponentName
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.util.Log
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong

/** A flag with a default value. */
class Flag(private val value: Any?) {
    fun get(ignored: Any?): Any? = value
}

object Flags {
    @JvmField val triggerUriMaxAge = Flag(0L)
    @JvmField val uploadDelay = Flag(0L)
    @JvmField val batchUploadOnBackground = Flag(false)
    @JvmField val uploadLatency = Flag(0L)
}

/** One log level. */
class LogLevel(private val priority: Int) {
    fun log(message: String?) {
        Log.println(priority, "FA", message.toString())
    }

    fun logValue(value: Any?, message: String?) {
        Log.println(priority, "FA", "$message: $value")
    }

    fun logValues(first: Any?, second: Any?, message: String?) {
        Log.println(priority, "FA", "$message: $first, $second")
    }
}

class MeasurementLog {
    val verbose = LogLevel(Log.VERBOSE)
    val debug = LogLevel(Log.DEBUG)
    val info = LogLevel(Log.INFO)
    val warning = LogLevel(Log.WARN)
    val error = LogLevel(Log.ERROR)
}

/** Base of the host's components: checks that always pass. */
open class Component(@JvmField val host: Any?) {
    fun assertOnWorker() {}
    fun assertInitialized() {}
    open fun initialize() {}
}

class Scheduler : Component(null) {
    fun post(task: Runnable) {}
}

class UploadScheduler : Component(null) {
    fun schedule(delayMillis: Long) {}
}

class Settings {
    val backgrounded = AtomicBoolean()
}

class MeasurementConfig {
    var flagProvider: Any? = null
    val uploadSetting: Any? = null
    fun isEngagementDisabled() = false
    fun isEnabled(packageName: String?, flag: Flag) = flag.get(null) == true
    fun getLong(packageName: String?, flag: Flag) = flag.get(null) as Long
}

class Utils(host: Any?) : Component(host) {
    fun serviceVersion() = 0
    fun isInitialSyncPending(packageName: String?, setting: Any?) = false
    fun triggerEligibility() = 0L
}

class ServiceClient(host: Any?) : Component(host) {
    fun isConnected() = false
    fun appInfo(flag: Boolean): Any? = null
    fun runWhenConnected(task: Runnable) {}
    fun onServiceDisconnected(name: ComponentName) {}
}

class Coordinator(host: Any?) : Component(host) {
    var pendingTrigger: EngagementTask? = null
}

class MeasurementHost(val context: Context) {
    val scheduler = Scheduler()
    val log = MeasurementLog()
    val settings = Settings()
    val config = MeasurementConfig()
    val coordinator = Coordinator(this)
    val utils = Utils(this)
    val uploadScheduler = UploadScheduler()
    private val client = ServiceClient(this)

    fun serviceClient() = client

    companion object {
        @JvmStatic fun requireInitialized(component: Any?) {}
        @JvmStatic fun requirePresent(component: Any?) {}
        @JvmStatic fun requireActive(component: Any?) {}
        @JvmStatic fun requireStarted(component: Any?) {}
    }
}

class ServiceConnectionHandler(val client: ServiceClient)

class ClientTask(val client: ServiceClient, val kind: Int) : Runnable {
    override fun run() {}
}

class ServiceCallTask(val client: ServiceClient, val appInfo: Any?, val kind: Int) : Runnable {
    override fun run() {}
}

class EngagementTask {
    fun cancel() {}
}

class Engagement {
    val pendingTask: Any? = EngagementTask()
    fun record(elapsed: Long, flag: Boolean, force: Boolean) {}
}

class ActivityLifecycle(host: Any?) : Component(host) {
    var inBackground = false
    val engagement = Engagement()
}

class LifecycleOwner(val lifecycle: Any?)

class BackgroundEvent(val owner: LifecycleOwner, val elapsed: Long, val timestamp: Long)

class TriggerRegistration(val coordinator: Coordinator, val kind: Int) : Runnable {
    override fun run() {}
}

class UploadController(val host: MeasurementHost) {
    var stateStore: UploadStateStore? = null
    lateinit var database: MeasurementDatabase
    val flags: Any? = Flags
    lateinit var prefs: UploadPrefs
    var validator: UploadValidator? = null
    var coordinator: UploadCoordinator? = null
    var uploadHandler: UploadHandler? = null
    var trigger: UploadTrigger? = null
    var initializedCount = 0
    var expectedCount = 0
    val initialized = AtomicBoolean()

    fun worker() = host.scheduler
    fun config() = host.config
    fun log() = host.log
    fun clock() {}
    fun runUploads() {}

    companion object {
        @JvmStatic fun requireReady(component: Any?) {}
    }
}

class UploadStateStore(controller: UploadController)

class MeasurementDatabase(controller: UploadController) : Component(controller.host) {
    fun prepare() {}
    fun isAvailable() = false
    fun writableDatabase(): SQLiteDatabase = throw IllegalStateException("no measurement database")
}

class UploadPrefs(controller: UploadController) : Component(controller.host) {
    val initTime = AtomicLong()
}

class UploadValidator(controller: UploadController) : Component(controller.host)

class UploadCoordinator(controller: UploadController, kind: Int) : Component(controller.host)

class UploadHandler(controller: UploadController) : Component(controller.host)

class UploadTrigger(val controller: Any?)
