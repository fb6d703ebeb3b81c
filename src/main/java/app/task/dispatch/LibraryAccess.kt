// The optimizer inlined library lambdas into DispatchTask, which calls the private bodies AppLovin and
// Crashlytics keep for them; these reach them by reflection under the names the merged code uses.
package app.task.dispatch

import android.app.Activity
import android.net.Uri
import android.widget.ImageView
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl
import com.applovin.impl.sdk.EventServiceImpl
import com.applovin.impl.sdk.j
import com.applovin.impl.sdk.utils.ImageViewUtils
import com.google.firebase.crashlytics.internal.metadata.UserMetadata

internal fun MaxFullscreenAdImpl.d(placement: String, customData: String, activity: Activity) { MaxFullscreenAdImpl::class.java.getDeclaredMethod("a", String::class.java, String::class.java, Activity::class.java).apply { isAccessible = true }.invoke(this, placement, customData, activity) }
/** The SDK's event lambda is private; the public entry it runs under is called instead. */
@Suppress("UNCHECKED_CAST")
internal fun EventServiceImpl.b(name: String, parameters: Map<*, *>, extras: Map<*, *>) = trackEvent(name, parameters as Map<String, String>, extras as Map<String, String>)
internal fun j.e(path: String, view: ImageView, uri: Uri) { ImageViewUtils::class.java.getDeclaredMethod("a", j::class.java, String::class.java, ImageView::class.java, Uri::class.java).apply { isAccessible = true }.invoke(null, this, path, view, uri) }
internal fun UserMetadata.c(sessionId: String, keys: Map<*, *>, rollouts: List<*>) { UserMetadata::class.java.getDeclaredMethod("lambda\$setNewSession\$0", String::class.java, Map::class.java, List::class.java).apply { isAccessible = true }.invoke(this, sessionId, keys, rollouts) }
internal fun MaxFullscreenAdImpl.g(activity: Activity, context: android.content.Context, ad: Any?) { MaxFullscreenAdImpl::class.java.getDeclaredMethod("a", Activity::class.java, android.content.Context::class.java, Class.forName("com.applovin.impl.mediation.d\$b")).apply { isAccessible = true }.invoke(this, activity, context, ad) }
