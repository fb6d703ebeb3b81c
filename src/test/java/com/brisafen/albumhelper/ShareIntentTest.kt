package com.brisafen.albumhelper

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.media4.RuleConfig
import com.brisafen.gallery.GalleryActivity
import com.brisafen.home.ui.activity.HomeActivity
import com.brisafen.welcome.WelcomeActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File

/** Shared and opened media reach HomeActivity through WelcomeActivity and are handled there. */
@RunWith(RobolectricTestRunner::class)
class ShareIntentTest {
    private fun image(name: String): Uri {
        val file = File(Environment.getExternalStorageDirectory(), name)
        file.writeBytes(byteArrayOf(0xFF.toByte(), 0xD8.toByte(), 0xFF.toByte(), 0xD9.toByte()))
        return Uri.fromFile(file)
    }

    private fun home(intent: Intent): HomeActivity {
        Host.storage(true)
        val welcome = Robolectric.buildActivity(WelcomeActivity::class.java, intent).setup().get()
        Host.idle(5000)
        val next = shadowOf(welcome).nextStartedActivity
        assertEquals(HomeActivity::class.java.name, next.component?.className)
        return Robolectric.buildActivity(HomeActivity::class.java, next).setup().get()
    }

    @Test
    fun sharedImageIsCopiedIntoTheGallery() {
        home(Intent(Intent.ACTION_SEND).setType("image/jpeg").putExtra(Intent.EXTRA_STREAM, image("a.jpg")))
        Host.idle()
        assertEquals(1, File(RuleConfig.storageDir).listFiles()!!.size)
        // the app's toast is its own view with the message in text 2131363307
        val toast = ShadowToast.getLatestToast().view!!.findViewById<TextView>(2131363307).text.toString()
        assertEquals(ApplicationProvider.getApplicationContext<Context>().getString(2131952474), toast)
    }

    @Test
    fun openedImageShowsInTheViewer() {
        val activity = home(Intent(Intent.ACTION_VIEW).setDataAndType(image("c.jpg"), "image/jpeg"))
        Host.idle()
        assertEquals(GalleryActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }
}
