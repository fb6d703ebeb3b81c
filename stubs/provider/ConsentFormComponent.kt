/*
 * Stand-ins for internals of the User Messaging Platform's Dagger component (UMP, not served here)
 * that the decompiled NoAdsDialog wires together: the consent form loader and the component
 * holding its parts. They only hold what they are given; consent needs no form here.
 */
package provider

import android.app.Application
import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor
import java.util.concurrent.Executors

class Settings

class Store

class Config

class Loader

class FormLoader(val application: Application, val settings: Settings, val store: Store, val config: Config, val callback: Any?)

class ServiceComponent(
    val application: Application, val settings: Settings, val mainHandler: Handler, val executor: Executor,
    val loader: Loader, val client: Any?, val formLoader: FormLoader, val store: Store
)

object Threads {
    @JvmField
    val mainHandler = Handler(Looper.getMainLooper())

    @JvmField
    val backgroundExecutor: Executor = Executors.newSingleThreadExecutor()
}
