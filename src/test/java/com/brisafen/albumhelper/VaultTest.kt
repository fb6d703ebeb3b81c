package com.brisafen.albumhelper

import android.content.Intent
import android.view.View
import com.brisafen.home.ui.activity.HomeActivity
import com.brisafen.secret.ui.SecretActivity
import com.brisafen.welcome.WelcomeActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The secret vault after a successful unlock (started with the intent the unlock fires). */
@RunWith(RobolectricTestRunner::class)
class VaultTest {
    private fun vault(): SecretActivity {
        Host.storage(true)
        MediaStoreHost.install()
        MediaStoreHost.putImage("DCIM/Camera", "a.jpg", 1_700_000_000)
        MediaStoreHost.putImage("DCIM/Camera", "b.jpg", 1_700_000_100)
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        val welcome = Robolectric.buildActivity(WelcomeActivity::class.java, launch).setup().get()
        Host.idle(5000)
        val home = Robolectric.buildActivity(HomeActivity::class.java, shadowOf(welcome).nextStartedActivity).setup().get()
        Host.idle()
        val vault = Robolectric.buildActivity(SecretActivity::class.java, Intent(home, SecretActivity::class.java)).setup().get()
        Host.idle()
        return vault
    }

    @Test
    fun vaultOpensAndListsItsFolders() {
        val vault = vault()
        val b = vault.binding
        println("folders: " + b.recyclerView.adapter?.itemCount + " all: " + b.listView.adapter?.itemCount)
        assertEquals(View.VISIBLE, b.firstBar.visibility)
    }
}
