package com.brisafen.albumhelper

import android.app.WallpaperManager
import android.content.ContentUris
import android.content.Context
import android.content.Intent
import android.provider.MediaStore
import android.view.Display
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.gallery.GalleryNavigator
import app.secret.listeners.GalleryData
import billing.SubscriptionManager
import com.brisafen.common.media.data.MediaData
import com.brisafen.common.wallpaper.WallpaperActivity
import com.brisafen.gallery.GalleryActivity
import com.brisafen.home.ui.activity.HomeActivity
import com.brisafen.welcome.WelcomeActivity
import com.google.android.gms.internal.measurement.w1_2
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ActivityDisplay::class])
class WallpaperTest {
    private fun dump(view: View, depth: Int) {
        val text = (view as? TextView)?.text?.takeIf { it.isNotEmpty() }?.let { " \"$it\"" } ?: ""
        val id = if (view.id != View.NO_ID) runCatching { " #" + view.resources.getResourceEntryName(view.id) }.getOrDefault("") else ""
        println("  ".repeat(depth) + view.javaClass.simpleName + id + text + " vis=${view.visibility} ${view.left},${view.top} ${view.width}x${view.height}")
        if (view is ViewGroup) for (i in 0 until view.childCount) dump(view.getChildAt(i), depth + 1)
    }

    @Test
    fun explore() {
        Host.storage(true)
        MediaStoreHost.install()
        MediaStoreHost.putImage("DCIM/Camera", "a.jpg", 1_700_000_000, 640, 480, 0xFFFF0000.toInt())
        MediaStoreHost.putImage("DCIM/Camera", "b.png", 1_700_000_100, 30, 50, 0xFF00FF00.toInt())
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        val welcome = Robolectric.buildActivity(WelcomeActivity::class.java, launch).setup().get()
        Host.idle(5000)
        val home = Robolectric.buildActivity(HomeActivity::class.java, shadowOf(welcome).nextStartedActivity).setup().visible().get()
        Host.idle(3000)
        SubscriptionManager.setProductPurchased("monthly_sub", true)
        val context = ApplicationProvider.getApplicationContext<Context>()
        val list = ArrayList<MediaData>()
        for (id in 1L..2L) list += w1_2.B(context, ContentUris.withAppendedId(MediaStore.Files.getContentUri("external"), id))!!
        GalleryNavigator.open(home, GalleryData(list, 0, 2, null, 1))
        val viewer = Robolectric.buildActivity(GalleryActivity::class.java, shadowOf(home).nextStartedActivity).setup().visible().get()
        Host.idle(2000)
        viewer.binding!!.itemLayout7.performClick(); Host.idle(500)
        viewer.controller!!.menuHelper!!.contentView.findViewById<View>(com.brisafen.gallery.R.id.view_7f0a02c6)!!.performClick(); Host.idle(500)
        val next = shadowOf(viewer).nextStartedActivity
        println("STARTED " + next + " " + next?.extras?.keySet()?.map { it + "=" + next.extras!!.get(it) })
        val wp = Robolectric.buildActivity(WallpaperActivity::class.java, next).setup().visible().get()
        Host.idle(3000)
        dump(wp.window.decorView, 0)
        repeat(3) { wp.window.decorView.draw(android.graphics.Canvas(android.graphics.Bitmap.createBitmap(320, 470, android.graphics.Bitmap.Config.ARGB_8888))); Host.idle(500) }
        val iv = wp.binding!!.scaleLayout.scaleImageView
        val probe = android.graphics.Bitmap.createBitmap(320, 470, android.graphics.Bitmap.Config.ARGB_8888)
        wp.binding!!.scaleLayout.draw(android.graphics.Canvas(probe))
        println("PROBE " + shadowOf(probe).description)
        val probe2 = android.graphics.Bitmap.createBitmap(320, 470, android.graphics.Bitmap.Config.ARGB_8888)
        iv.draw(android.graphics.Canvas(probe2))
        println("PROBE2 " + shadowOf(probe2).description)
        val cls = com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView::class.java
        for (n in listOf("bitmap", "tileMap", "scale", "vTranslate", "fullImageSampleSize")) println("FIELD $n = " + cls.getDeclaredField(n).apply { isAccessible = true }.get(iv))
        val pb3 = android.graphics.Bitmap.createBitmap(320, 470, android.graphics.Bitmap.Config.ARGB_8888)
        android.graphics.Canvas(pb3).drawBitmap(cls.getDeclaredField("bitmap").apply { isAccessible = true }.get(iv) as android.graphics.Bitmap, android.graphics.Matrix(), null)
        println("PROBE3 " + shadowOf(pb3).description)
        val srcb = cls.getDeclaredField("bitmap").apply { isAccessible = true }.get(iv) as android.graphics.Bitmap
        println("SRC desc [" + shadowOf(srcb).description + "] " + srcb.width + "x" + srcb.height + " mode " + org.robolectric.shadows.ShadowView::class.java.name + " " + org.robolectric.annotation.GraphicsMode.Mode::class.java)
        android.graphics.Canvas(pb3).drawBitmap(srcb, 0f, 0f, null)
        println("PROBE5 " + shadowOf(pb3).description)
        val m = cls.getDeclaredMethod("onDraw", android.graphics.Canvas::class.java).apply { isAccessible = true }
        val pb4 = android.graphics.Bitmap.createBitmap(320, 470, android.graphics.Bitmap.Config.ARGB_8888)
        m.invoke(iv, android.graphics.Canvas(pb4))
        println("PROBE4 " + shadowOf(pb4).description + " ready " + cls.getDeclaredMethod("checkReady").apply { isAccessible = true }.invoke(iv))
        (cls.getDeclaredField("tileMap").apply { isAccessible = true }.get(iv) as? Map<*, *>)?.forEach { (k, v) -> (v as List<*>).forEach { t -> println("TILE $k " + t!!.javaClass.declaredFields.joinToString { f -> f.isAccessible = true; f.name + "=" + f.get(t) }) } }
        val vr = android.graphics.Rect(); iv.visibleFileRect(vr); println("VISIBLE " + vr + " scale " + iv.scale + " min " + iv.minScale + " center " + iv.center)
        println("SSIV ready " + iv.isReady + " loaded " + iv.isImageLoaded + " sw " + iv.sWidth + " sh " + iv.sHeight + " vis " + iv.visibility + " touch " + wp.binding!!.scaleLayout.touchGroup + " iv " + wp.binding!!.scaleLayout.imageView?.drawable)
        wp.binding!!.textLabel.performClick(); Host.idle(500)
        val sheet = ShadowDialog.getLatestDialog()
        sheet.window!!.decorView.let { dump(it, 0) }
        sheet.findViewById<View>(com.brisafen.gallery.R.id.second_layout_4)!!.performClick(); Host.idle(3000)
        val wm = shadowOf(WallpaperManager.getInstance(context))
        val bmp = wm.getBitmap(WallpaperManager.FLAG_SYSTEM)
        println("WALLPAPER " + bmp + " " + bmp?.width + "x" + bmp?.height + " desc " + (bmp?.let { shadowOf(it).description }))
        SubscriptionManager.setProductPurchased("monthly_sub", false)
    }

    @Test
    fun explore2() {
        Host.storage(true)
        MediaStoreHost.install()
        MediaStoreHost.putVideo("Movies", "v1.mp4", 1_700_000_000, ByteArray(64))
        MediaStoreHost.putVideo("Movies", "v2.mp4", 1_700_000_100, ByteArray(64))
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        val welcome = Robolectric.buildActivity(WelcomeActivity::class.java, launch).setup().get()
        Host.idle(5000)
        val home = Robolectric.buildActivity(HomeActivity::class.java, shadowOf(welcome).nextStartedActivity).setup().visible().get()
        Host.idle(3000)
        val context = ApplicationProvider.getApplicationContext<Context>()
        val list = ArrayList<MediaData>()
        for (id in 1L..2L) list += w1_2.B(context, ContentUris.withAppendedId(MediaStore.Files.getContentUri("external"), id))!!
        GalleryNavigator.open(home, GalleryData(list, 0, 2, null, 1))
        val viewer = Robolectric.buildActivity(GalleryActivity::class.java, shadowOf(home).nextStartedActivity).setup().visible().get()
        Host.idle(2000)
        viewer.binding!!.itemLayout7.performClick(); Host.idle(500)
        viewer.controller!!.menuHelper!!.contentView.findViewById<View>(com.brisafen.gallery.R.id.view_7f0a02c6)!!.performClick(); Host.idle(500)
        println("UNPAID toast " + org.robolectric.shadows.ShadowToast.getLatestToast()?.view?.let { v -> (v as? ViewGroup)?.let { g -> (0 until g.childCount).map { (g.getChildAt(it) as? TextView)?.text } } } + " next " + shadowOf(viewer).nextStartedActivity)
        SubscriptionManager.setProductPurchased("monthly_sub", true)
        viewer.binding!!.itemLayout7.performClick(); Host.idle(500)
        viewer.controller!!.menuHelper!!.contentView.findViewById<View>(com.brisafen.gallery.R.id.view_7f0a02c6)!!.performClick(); Host.idle(500)
        val chooser = shadowOf(viewer).nextStartedActivityForResult
        println("CHOOSER " + chooser?.intent + " " + chooser?.intent?.extras?.keySet()?.map { it + "=" + chooser.intent.extras!!.get(it) } + " file " + context.openFileInput("video_live_wallpaper_file_path").bufferedReader().readText())
        org.robolectric.shadows.ShadowMediaPlayer.addMediaInfo(org.robolectric.shadows.util.DataSource.toDataSource(list[0].path), org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(1000, 0))
        org.robolectric.shadows.ShadowMediaPlayer.addMediaInfo(org.robolectric.shadows.util.DataSource.toDataSource(list[1].path), org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(1000, 0))
        val service = Robolectric.setupService(com.brisafen.common.wallpaper.WallpaperVideoService::class.java)
        val engine = service.onCreateEngine() as app.wallpaper.VideoWallpaperEngine
        engine.onCreate(engine.surfaceHolder)
        engine.onSurfaceCreated(engine.surfaceHolder)
        engine.onVisibilityChanged(true)
        println("ENGINE path " + engine.videoPath + " player " + engine.player + " src " + engine.player?.let { shadowOf(it).dataSource } + " state " + engine.player?.let { shadowOf(it).state })
        shadowOf(viewer).receiveResult(chooser.intent, android.app.Activity.RESULT_OK, null); Host.idle(500)
        println("AFTER OK src " + engine.player?.let { shadowOf(it).dataSource } + " state " + engine.player?.let { shadowOf(it).state })
        viewer.binding!!.viewPager.setCurrentItem(1, false); Host.idle(500)
        viewer.binding!!.itemLayout7.performClick(); Host.idle(500)
        viewer.controller!!.menuHelper!!.contentView.findViewById<View>(com.brisafen.gallery.R.id.view_7f0a02c6)!!.performClick(); Host.idle(500)
        val chooser2 = shadowOf(viewer).nextStartedActivityForResult
        println("CHOOSER2 " + chooser2 + " file " + context.openFileInput("video_live_wallpaper_file_path").bufferedReader().readText() + " receivers " + shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).registeredReceivers.map { it.broadcastReceiver.javaClass.simpleName + ":" + (0 until it.intentFilter.countActions()).map { i -> it.intentFilter.getAction(i) } })
        shadowOf(viewer).receiveResult(chooser2.intent, android.app.Activity.RESULT_OK, null); Host.idle(500)
        println("TOASTTEXTS " + shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).shownToasts.map { t -> t.view?.let { v -> val out = ArrayList<String>(); fun walk(x: View) { if (x is TextView) out += x.text.toString(); if (x is ViewGroup) for (i in 0 until x.childCount) walk(x.getChildAt(i)) }; walk(v); out } })
        println("TOASTS " + org.robolectric.shadows.ShadowToast.shownToastCount() + " inst " + com.brisafen.common.BaseApplication.instance)
        println("BROADCASTS " + shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).broadcastIntents.map { it.action + " " + it.getStringExtra("video_path_key") })
        println("SWITCHED isV2 " + (engine.player?.let { shadowOf(it).dataSource } == org.robolectric.shadows.util.DataSource.toDataSource(list[1].path)) + " isV1 " + (engine.player?.let { shadowOf(it).dataSource } == org.robolectric.shadows.util.DataSource.toDataSource(list[0].path)) + " state " + engine.player?.let { shadowOf(it).state })
        context.sendBroadcast(Intent(context.packageName).putExtra("video_path_key", list[1].path)); Host.idle(500)
        println("DIRECT isV2 " + (engine.player?.let { shadowOf(it).dataSource } == org.robolectric.shadows.util.DataSource.toDataSource(list[1].path)) + " bc " + shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).broadcastIntents.size + " receiver " + engine.receiver)
        SubscriptionManager.setProductPurchased("monthly_sub", false)
    }
}
