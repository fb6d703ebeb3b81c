package com.brisafen.albumhelper

import android.app.Activity
import android.app.WallpaperManager
import android.content.ComponentName
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.wallpaper.VideoWallpaperEngine
import billing.SubscriptionManager
import com.brisafen.common.wallpaper.WallpaperActivity
import com.brisafen.common.wallpaper.WallpaperVideoService
import com.brisafen.gallery.R
import com.brisafen.home.ui.activity.HomeActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

/** "Set as" from the viewer's more popup: a photo through the wallpaper screen, a video as the live wallpaper. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ActivityDisplay::class])
class WallpaperTest {
    private val context: Context get() = ApplicationProvider.getApplicationContext()

    @After
    fun unpaid() = SubscriptionManager.setProductPurchased("monthly_sub", false)

    /** Frames as the device draws them: the zoom view loads its picture when it is drawn. */
    private fun frames(activity: Activity) = repeat(3) {
        activity.window.decorView.draw(Canvas(Bitmap.createBitmap(320, 470, Bitmap.Config.ARGB_8888)))
        Host.idle(500)
    }

    /** Sets [name] as wallpaper through the sheet row [row]; the crop the screen showed. */
    private fun setAs(home: HomeActivity, name: String, row: Int): Pair<Rect, Int> {
        val viewer = Viewer.tap(home, name)
        Viewer.more(viewer, R.id.view_7f0a02c6)
        val screen = Robolectric.buildActivity(WallpaperActivity::class.java, shadowOf(viewer).nextStartedActivity).setup().visible().get()
        frames(screen)
        val crop = Rect().also { screen.binding!!.scaleLayout.scaleImageView.visibleFileRect(it) }
        screen.binding!!.textLabel.performClick()
        Host.idle(300)
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(row)!!.performClick()
        Host.idle(2000)
        return crop to screen.binding!!.scaleLayout.width
    }

    /** The live-wallpaper chooser the screen started for a result since the last look, if any. */
    private fun chooser(activity: Activity) = generateSequence { shadowOf(activity).nextStartedActivityForResult }
        .map { it.intent }.lastOrNull { it.action == WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER }

    @Test
    fun twoPhotosBecomeTheWallpaperAsCropped() {
        MediaFilesHost.install()
        MediaStoreHost.putImage("DCIM/Camera", "wide.jpg", 1_700_000_000, 640, 480)
        MediaStoreHost.putImage("DCIM/Camera", "tall.png", 1_700_000_100, 400, 900)
        val home = Viewer.home()
        // the rewarded-ad gate of a free user gets no ad here
        SubscriptionManager.setProductPurchased("monthly_sub", true)
        val manager = shadowOf(WallpaperManager.getInstance(context))

        val (wideCrop, width) = setAs(home, "wide.jpg", R.id.second_layout_4)
        assertEquals(Rect(156, 0, 483, 480), wideCrop)
        val first = manager.getBitmap(WallpaperManager.FLAG_SYSTEM)!!
        assertEquals(width, first.width)
        assertNull(manager.getBitmap(WallpaperManager.FLAG_LOCK))

        val (tallCrop, _) = setAs(home, "tall.png", R.id.first_layout_4)
        assertEquals(Rect(0, 156, 400, 743), tallCrop)
        val second = manager.getBitmap(WallpaperManager.FLAG_SYSTEM)
        assertNotSame(first, second)
        assertSame(second, manager.getBitmap(WallpaperManager.FLAG_LOCK))
    }

    @Test
    fun videoBecomesTheLiveWallpaperForPaidUsersAndSwitches() {
        MediaFilesHost.install()
        MediaStoreHost.putVideo("Movies", "v1.mp4", 1_700_000_000, ByteArray(64))
        MediaStoreHost.putVideo("Movies", "v2.mp4", 1_700_000_100, ByteArray(64))
        val home = Viewer.home()
        // the grid stands newest first: v2.mp4, then v1.mp4, each under its media-store URI
        val list = listOf(Viewer.item(home, "v1.mp4"), Viewer.item(home, "v2.mp4"))
        val viewer = Viewer.tap(home, "v2.mp4")

        Viewer.more(viewer, R.id.view_7f0a02c6)
        assertNull(chooser(viewer))
        val toast = shadowOf(context as android.app.Application).shownToasts.last().view!!.findViewById<TextView>(2131363307)!!
        assertEquals(context.getString(2131952675), toast.text.toString())

        SubscriptionManager.setProductPurchased("monthly_sub", true)
        Viewer.more(viewer, R.id.view_7f0a02c6)
        val first = chooser(viewer)!!
        assertEquals(ComponentName(context, WallpaperVideoService::class.java),
            first.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, ComponentName::class.java))
        assertEquals(list[1].path, context.openFileInput("video_live_wallpaper_file_path").reader().readText())

        // the system creates the service's engine and gives it its surface; the device can play both files
        for (media in list) ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(media.path), ShadowMediaPlayer.MediaInfo(1000, 0))
        val engine = Robolectric.setupService(WallpaperVideoService::class.java).onCreateEngine() as VideoWallpaperEngine
        engine.onCreate(engine.surfaceHolder)
        engine.onSurfaceCreated(engine.surfaceHolder)
        assertEquals(DataSource.toDataSource(list[1].path), shadowOf(engine.player!!).dataSource)
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(engine.player!!).state)
        shadowOf(viewer).receiveResult(first, Activity.RESULT_OK, null)

        val pager = viewer.binding!!.viewPager
        pager.beginFakeDrag(); pager.fakeDragBy(-250f); pager.endFakeDrag(); Host.idle(500)
        Viewer.more(viewer, R.id.view_7f0a02c6)
        shadowOf(viewer).receiveResult(chooser(viewer)!!, Activity.RESULT_OK, null)
        Host.idle(500)
        assertEquals(DataSource.toDataSource(list[0].path), shadowOf(engine.player!!).dataSource)
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(engine.player!!).state)
    }
}
