package ui.gesture

import android.graphics.drawable.Drawable
import android.view.View
import androidx.appcompat.app.WindowDecorActionBar
import com.google.android.material.appbar.AppBarLayout

// The optimizer inlined these libraries' own animator listeners here; the fields they read are not
// public in the libraries, so they are reached by reflection under the names the merged code uses.
internal val WindowDecorActionBar.i: View get() = WindowDecorActionBar::class.java.getDeclaredField("mContainerView").apply { isAccessible = true }.get(this) as View
internal val AppBarLayout.v: Drawable? get() = AppBarLayout::class.java.getDeclaredField("statusBarForeground").apply { isAccessible = true }.get(this) as Drawable?
internal val AppBarLayout.r: List<*> get() = AppBarLayout::class.java.getDeclaredField("liftOnScrollListeners").apply { isAccessible = true }.get(this) as List<*>
