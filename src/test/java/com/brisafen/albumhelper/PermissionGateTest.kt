package com.brisafen.albumhelper

import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.binding.TextGroupBinding
import com.brisafen.home.ui.activity.HomeActivity
import frame.activity.PermissionActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A screen opened without storage access waits on PermissionActivity and comes back once access is granted. */
@RunWith(RobolectricTestRunner::class)
class PermissionGateTest {
    @Test
    fun screenWithoutStorageAccessComesBackOnceGranted() {
        Host.storage(false)
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val gate = shadowOf(home).nextStartedActivity
        assertEquals(PermissionActivity::class.java.name, gate.component?.className)
        val permission = Robolectric.buildActivity(PermissionActivity::class.java, gate).setup().get()
        // the grant button opens the system's all-files access page
        val content = permission.findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
        DataBindingUtil.findBinding<TextGroupBinding>(content)!!.firstText.performClick()
        Host.idle(500)
        Host.storage(true)
        Host.idle(500)
        assertEquals(HomeActivity::class.java.name, shadowOf(permission).nextStartedActivity.component?.className)
        assertTrue(permission.isFinishing)
    }
}
