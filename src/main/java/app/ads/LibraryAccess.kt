package app.ads

import com.google.firebase.FirebaseApp

// NoAdsDialog holds library code the optimizer inlined into it; these reach the library members it used that
// are not public, by reflection.

internal fun FirebaseApp.checkNotDeleted() { FirebaseApp::class.java.getDeclaredMethod("checkNotDeleted").apply { isAccessible = true }.invoke(this) }

internal val appCompatDefaultTintMode: android.graphics.PorterDuff.Mode get() = androidx.appcompat.widget.AppCompatDrawableManager::class.java.getDeclaredField("DEFAULT_MODE").apply { isAccessible = true }.get(null) as android.graphics.PorterDuff.Mode

// FCM's Metadata is package-private, so NoAdsDialog holds it as Any and reaches its members here.
internal typealias Metadata = Any
private val metadataClass: Class<*> get() = Class.forName("com.google.firebase.messaging.Metadata")
internal var Metadata.gmsVersionCode: Int
  get() = metadataClass.getDeclaredField("gmsVersionCode").apply { isAccessible = true }.getInt(this)
  set(value) = metadataClass.getDeclaredField("gmsVersionCode").apply { isAccessible = true }.setInt(this, value)
internal fun Metadata.getPackageInfo(name: String): android.content.pm.PackageInfo? = metadataClass.getDeclaredMethod("getPackageInfo", String::class.java).apply { isAccessible = true }.invoke(this, name) as android.content.pm.PackageInfo?
internal fun Metadata.getAppVersionCode(): String? = metadataClass.getDeclaredMethod("getAppVersionCode").apply { isAccessible = true }.invoke(this) as String?
internal fun Metadata.getAppVersionName(): String? = metadataClass.getDeclaredMethod("getAppVersionName").apply { isAccessible = true }.invoke(this) as String?

// Rpc's request counter (zza) is private static.
internal val rpcCounter: Int get() = com.google.android.gms.cloudmessaging.Rpc::class.java.getDeclaredField("zza").apply { isAccessible = true }.getInt(null)
