package com.brisafen.albumhelper

import android.content.Intent
import android.view.View
import app.binding2.VipCardsBinding
import app.home2.HomeCardHolder
import com.brisafen.album.AlbumRepeatActivity
import com.brisafen.album.AlbumSelectedActivity
import com.brisafen.common.premium.PremiumActivity
import com.brisafen.home.chat.ChatActivity
import com.brisafen.home.ui.activity.HomeActivity
import com.brisafen.welcome.WelcomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The home Play tab from the start: each tool card and the VIP bar open the screen the code names. */
@RunWith(RobolectricTestRunner::class)
class PlayTabTest {
    @Test
    fun cardsAndVipBarOpenTheirScreens() {
        Host.storage(true)
        val home = PlayTab.open()
        val cards = PlayTab.cards(home)
        fun tap(view: View): Intent {
            assertTrue(view.isShown)
            view.performClick()
            Host.idle(500)
            return shadowOf(home).nextStartedActivity
        }
        for ((card, code) in listOf(cards.cardFour to 113, cards.cardThree to 112)) {
            val picker = tap(card)
            assertEquals(AlbumSelectedActivity::class.java.name, picker.component?.className)
            assertEquals(code, picker.getIntExtra("result_code_tag", 0))
        }
        val collage = tap(cards.cardTwo)
        assertEquals(AlbumRepeatActivity::class.java.name, collage.component?.className)
        assertEquals(111, collage.getIntExtra("result_code_tag", 0))
        assertEquals(ChatActivity::class.java.name, tap(cards.cardOne).component?.className)
        // an unpaid user sees the VIP bar
        assertEquals(PremiumActivity::class.java.name, tap(cards.vipBar).component?.className)
    }
}

/** The app from its start to the home Play tab. */
object PlayTab {
    fun open(): HomeActivity {
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        val welcome = Robolectric.buildActivity(WelcomeActivity::class.java, launch).setup().get()
        Host.idle(5000)
        val home = Robolectric.buildActivity(HomeActivity::class.java, shadowOf(welcome).nextStartedActivity).setup().visible().get()
        Host.idle()
        home.binding.topLayout.performClick()
        Host.idle()
        return home
    }

    fun cards(home: HomeActivity): VipCardsBinding = (home.navController!!.cardHolder as HomeCardHolder).binding!!
}
