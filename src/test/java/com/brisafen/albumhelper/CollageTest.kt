package com.brisafen.albumhelper

import android.os.Environment
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.collage3.MediaImageLoader
import com.brisafen.common.media.data.MediaData
import com.callevex.collage.CollageActivity
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.io.File

/** The collage maker with two photos: a tapped cell opens its edit tools, the border tab opens, and leaving asks first. */
@RunWith(RobolectricTestRunner::class)
class CollageTest {
    private fun photo(name: String): MediaImageLoader {
        val file = File(Environment.getExternalStorageDirectory(), name)
        file.writeBytes(byteArrayOf(0xFF.toByte(), 0xD8.toByte(), 0xFF.toByte(), 0xD9.toByte()))
        val data = MediaData(file.path, file.path, null, name, 1, 0, 0, 0, 4, "image/jpeg", false, null, null, null, null)
        return MediaImageLoader().apply { media = data }
    }

    private fun find(v: View, pred: (View) -> Boolean): View? {
        if (pred(v)) return v
        if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i), pred)?.let { return it }
        return null
    }

    private fun tap(v: View, x: Float, y: Float) {
        val t = SystemClock.uptimeMillis()
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0))
    }

    @Test
    fun cellToolsBorderTabAndLeaving() {
        Host.storage(true)
        // the photos as the album picker hands them over
        CollageActivity.pendingPhotos = arrayListOf(photo("a.jpg"), photo("b.jpg"))
        val activity = Robolectric.buildActivity(CollageActivity::class.java).setup().get()
        Host.idle()
        val binding = activity.binding!!
        tap(binding.collageView, binding.collageView.width / 4f, binding.collageView.height / 4f)
        Host.idle()
        assertNotNull(activity.collageData.choosePic)
        val tools = find(binding.frameLayout28.getChildAt(binding.frameLayout28.childCount - 1)) { it is RecyclerView } as RecyclerView
        tools.getChildAt(0).findViewById<View>(com.callevex.collage.R.id.img).performClick()
        Host.idle()
        binding.alphaLayout19.performClick()
        Host.idle()
        assertNotNull(activity.adHelper?.f)
        activity.onBackPressed()
        Host.idle()
        assertTrue(org.robolectric.shadows.ShadowDialog.getLatestDialog()?.isShowing == true)
    }
}
