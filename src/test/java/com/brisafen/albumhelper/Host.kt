package com.brisafen.albumhelper

import android.app.AppOpsManager
import android.content.Context
import android.os.Environment
import android.view.View
import android.webkit.WebView
import androidx.arch.core.internal.SafeIterableMap
import androidx.core.content.FileProvider
import androidx.lifecycle.LiveData
import androidx.test.core.app.ApplicationProvider
import com.google.android.gms.internal.play_billing.B_2
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowStatFs
import org.robolectric.shadows.ShadowWebView
import org.robolectric.util.reflector.Direct
import org.robolectric.util.reflector.ForType
import org.robolectric.util.reflector.Reflector.reflector
import java.util.concurrent.TimeUnit

/**
 * The device that Robolectric hosts the app on: mounted shared storage with free space, and
 * all-files access granted or refused.
 */
object Host {
    private val context: Context get() = ApplicationProvider.getApplicationContext()

    fun storage(granted: Boolean) {
        // the app's click debounce keeps the last click time in the process, while each test's clock starts over
        B_2.a_4 = 0L
        // FileProvider keeps the storage roots it read (an earlier test's storage) in a static cache
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as HashMap<*, *>).clear()
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        ShadowEnvironment.addExternalDir(Environment.getExternalStorageDirectory().absolutePath)
        // 4 GB free, so the low-storage warning stays away
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 2_000_000, 1_000_000, 1_000_000)
        val uid = context.applicationInfo.uid
        shadowOf(context.packageManager).setPackagesForUid(uid, context.packageName)
        val ops = context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
        shadowOf(ops).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, uid, context.packageName,
            if (granted) AppOpsManager.MODE_ALLOWED else AppOpsManager.MODE_ERRORED)
    }

    /** Runs the app until [done] holds, or 20 s have passed: background work is slower on a busy host. */
    fun until(done: () -> Boolean) {
        var left = 200
        while (!done() && left-- > 0) idle(100)
    }

    /** Lets the app's background threads and the main looper (its clock too) run for a while. */
    fun idle(millis: Long = 2000) {
        repeat((millis / 50).toInt()) {
            Thread.sleep(50)
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
        }
    }

    /** How many observers [data] holds: a screen that is gone must leave none behind. */
    fun observers(data: LiveData<*>): Int =
        (LiveData::class.java.getDeclaredField("mObservers").apply { isAccessible = true }.get(data) as SafeIterableMap<*, *>).size()
}

/**
 * A WebView hands the frame its parent lays it out in to its provider, which on a device sets it;
 * Robolectric's stand-in provider drops it, so every WebView stayed 0x0. This one takes its frame
 * as any view does (robolectric.properties names it for every test).
 */
@Implements(WebView::class)
class WebViewFrame : ShadowWebView() {
    @RealObject private lateinit var web: WebView

    @Implementation
    protected fun setFrame(left: Int, top: Int, right: Int, bottom: Int): Boolean =
        reflector(ViewFrame::class.java, web).setFrame(left, top, right, bottom)

    @ForType(View::class)
    interface ViewFrame {
        @Direct
        fun setFrame(left: Int, top: Int, right: Int, bottom: Int): Boolean
    }
}
