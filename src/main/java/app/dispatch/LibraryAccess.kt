// The optimizer inlined library code into ActionDispatcher, which reaches members that Crashlytics,
// datatransport and firebase-encoders keep private or package-private; these reach them by
// reflection under the names the merged code uses.
package app.dispatch

import com.google.android.datatransport.runtime.firebase.transport.ClientMetrics
import com.google.android.datatransport.runtime.firebase.transport.GlobalMetrics
import com.google.android.datatransport.runtime.firebase.transport.TimeWindow
import com.google.firebase.components.ComponentContainer
import com.google.firebase.crashlytics.CrashlyticsRegistrar
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy
import com.google.firebase.crashlytics.internal.CrashlyticsRemoteConfigListener
import com.google.firebase.crashlytics.internal.RemoteConfigDeferredProxy
import com.google.firebase.inject.Provider

private fun field(owner: Class<*>, name: String) = owner.getDeclaredField(name).apply { isAccessible = true }

internal fun CrashlyticsRegistrar.a(container: ComponentContainer): Any? = CrashlyticsRegistrar::class.java.getDeclaredMethod("buildCrashlytics", ComponentContainer::class.java).apply { isAccessible = true }.invoke(this, container)
internal fun CrashlyticsNativeComponentDeferredProxy.b(provider: Provider<*>) { CrashlyticsNativeComponentDeferredProxy::class.java.getDeclaredMethod("lambda\$new\$0", Provider::class.java).apply { isAccessible = true }.invoke(this, provider) }
internal fun CrashlyticsRemoteConfigListener.a(provider: Provider<*>) { RemoteConfigDeferredProxy::class.java.getDeclaredMethod("lambda\$setupListener\$0", CrashlyticsRemoteConfigListener::class.java, Provider::class.java).apply { isAccessible = true }.invoke(null, this, provider) }

/** ClientMetrics.newBuilder() under the merged constructor; its arguments select nothing. */
internal fun ReportBuilder(kind: Int, flag: Boolean): ClientMetrics.Builder = ClientMetrics.newBuilder()
internal var ClientMetrics.Builder.timeWindow: TimeWindow?
    get() = field(ClientMetrics.Builder::class.java, "window_").get(this) as TimeWindow?
    set(value) = field(ClientMetrics.Builder::class.java, "window_").set(this, value)
internal var ClientMetrics.Builder.entries: MutableList<*>?
    get() = field(ClientMetrics.Builder::class.java, "log_source_metrics_").get(this) as MutableList<*>?
    set(value) = field(ClientMetrics.Builder::class.java, "log_source_metrics_").set(this, value)
internal var ClientMetrics.Builder.summary: GlobalMetrics?
    get() = field(ClientMetrics.Builder::class.java, "global_metrics_").get(this) as GlobalMetrics?
    set(value) = field(ClientMetrics.Builder::class.java, "global_metrics_").set(this, value)
internal var ClientMetrics.Builder.namespace: String?
    get() = field(ClientMetrics.Builder::class.java, "app_namespace_").get(this) as String?
    set(value) = field(ClientMetrics.Builder::class.java, "app_namespace_").set(this, value)
