package app.ads

import com.google.firebase.FirebaseApp

// NoAdsDialog holds library code the optimizer inlined into it; these reach the library members it used that
// are not public, by reflection.

internal fun FirebaseApp.checkNotDeleted() { FirebaseApp::class.java.getDeclaredMethod("checkNotDeleted").apply { isAccessible = true }.invoke(this) }

internal val appCompatDefaultTintMode: android.graphics.PorterDuff.Mode get() = androidx.appcompat.widget.AppCompatDrawableManager::class.java.getDeclaredField("DEFAULT_MODE").apply { isAccessible = true }.get(null) as android.graphics.PorterDuff.Mode
