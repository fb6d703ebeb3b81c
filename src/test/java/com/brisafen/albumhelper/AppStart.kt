package com.brisafen.albumhelper

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.brisafen.home.ui.activity.HomeActivity
import com.brisafen.welcome.WelcomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

/**
 * Starts the app as the launcher does: CoreApplication, then WelcomeActivity from the launcher
 * intent, the looper run past the splash into HomeActivity. Prints what the screen shows (each view's class, id, place and size, and text) and saves
 * a picture of it to target/home.png. Run: mvn -B test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner::class)
class AppStart {
    @Test
    fun start() {
        Host.storage(true)
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        val welcome = Robolectric.buildActivity(WelcomeActivity::class.java, launch).setup().get()
        Host.idle(5000)
        val next = shadowOf(welcome).nextStartedActivity
        assertEquals(HomeActivity::class.java.name, next.component?.className)
        val home = Robolectric.buildActivity(HomeActivity::class.java, next).setup().visible().get()
        Host.idle()
        assertFalse(home.isFinishing)
        val root = home.window.decorView
        println("Screen: " + home.javaClass.name)
        dump(root, 1)
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target/home.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Picture: target/home.png")
    }

    private fun dump(view: View, depth: Int) {
        if (view.visibility != View.VISIBLE) return
        val text = (view as? TextView)?.text?.takeIf { it.isNotEmpty() }?.let { " \"$it\"" } ?: ""
        val id = if (view.id != View.NO_ID) runCatching { " #" + view.resources.getResourceEntryName(view.id) }.getOrDefault("") else ""
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val bounds = " [${at[0]},${at[1]} ${view.width}x${view.height}]"
        println("  ".repeat(depth) + view.javaClass.simpleName + id + bounds + text)
        if (view is ViewGroup) for (i in 0 until view.childCount) dump(view.getChildAt(i), depth + 1)
    }
}
