package com.brisafen.albumhelper

import android.os.Environment
import android.view.View
import android.webkit.WebView
import app.chat.ItemRegistry
import app.core.dialog.PremiumDialog
import billing.SubscriptionManager
import com.brisafen.home.chat.ChatActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The chat page from the Play tab: it loads the current item's address and evaluates the scripts
 * the page asks for; a download is saved for a paid user only.
 */
@RunWith(RobolectricTestRunner::class)
class ChatTest {
    @After
    fun unpaid() {
        SubscriptionManager.hasPremium = false
    }

    private fun open(): ChatActivity {
        val home = PlayTab.open()
        PlayTab.cards(home).cardOne.performClick()
        Host.idle(500)
        val chat = Robolectric.buildActivity(ChatActivity::class.java, shadowOf(home).nextStartedActivity).setup().visible().get()
        Host.idle(500)
        return chat
    }

    private fun ChatActivity.asset(name: String) = assets.open("js/$name").use { it.readBytes().decodeToString() }

    @Test
    fun loadsTheItemAndItsScripts() {
        Host.storage(true)
        val chat = open()
        val web = chat.binding.frameContainer.getChildAt(0) as WebView
        val page = shadowOf(web)
        val item = ItemRegistry.items[ItemRegistry.currentIndex.value]
        assertEquals(item.url, page.lastLoadedUrl)
        // the page's part: it loads (ready.js goes in as it starts), then ready.js calls the bridge
        page.webViewClient.onPageStarted(web, item.url, null)
        page.webViewClient.onPageFinished(web, item.url)
        Host.idle(200)
        assertEquals(chat.asset("ready.js"), page.lastEvaluatedJavascript)
        assertEquals(View.GONE, chat.binding.rootLayout.visibility)
        (page.getJavascriptInterface("js_holder") as ChatActivity).loadLocalJsFile(item.url)
        Host.idle(200)
        assertEquals(chat.asset(item.htmlFileName!!), page.lastEvaluatedJavascript)
    }

    @Test
    fun downloadsAreSavedForPaidUsersOnly() {
        Host.storage(true)
        val chat = open()
        val download = shadowOf(chat.binding.frameContainer.getChildAt(0) as WebView).downloadListener
        val saved = chat.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)!!
        download.onDownloadStart("data:text/plain,hello%20chat%21", "", "", "text/plain", 14)
        Host.idle(500)
        assertTrue(ShadowDialog.getLatestDialog() is PremiumDialog)
        assertEquals(0, saved.listFiles().orEmpty().size)
        SubscriptionManager.hasPremium = true
        download.onDownloadStart("data:text/plain,hello%20chat%21", "", "", "text/plain", 14)
        Host.idle(1000)
        assertEquals("hello chat!", saved.listFiles()!!.single().readText())
    }
}
