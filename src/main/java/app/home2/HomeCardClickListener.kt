/*
 * Handles taps on the four home cards, with the branch chosen by the tag HomeCardHolder gives each
 * card. Every branch first logs a click event to EventLogger, and also to Firebase Analytics when
 * FirebaseHolder.analytics is set. It then opens a flow from host.activity. Tags 0 to 2 start a
 * media picker through the activity's resultLauncher, so the picked media returns through
 * ActivityResultHandler. Any other tag opens the chat screen directly.
 */
package app.home2

import android.content.Intent
import android.view.View
import app.album.AlbumLauncher
import app.logging.LoggerRegistry
import com.brisafen.album.AlbumRepeatActivity
import com.brisafen.home.chat.ChatActivity
import app.core.firebase.AndroidUtils
import app.events.EventLogger
import app.firebase.FirebaseHolder

class HomeCardClickListener(private val host: HomeCardHolder, private val tag: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        when (tag) {
            0 -> {
                EventLogger.logEvent("play_click_remove_bg", null, LoggerRegistry.instance)
                val analytics = FirebaseHolder.analytics
                if (analytics != null) {
                    analytics.logEvent("play_click_remove_bg", null)
                }
                val activity = host.activity
                // 113 is the same code as the ActivityResultHandler branch that opens
                // RemoveBgActivity with the first picked item.
                AlbumLauncher.startSelect(activity.resultLauncher, activity, 113, true, false, 1, 16)
            }
            1 -> {
                EventLogger.logEvent("play_click_edit", null, LoggerRegistry.instance)
                val analytics = FirebaseHolder.analytics
                if (analytics != null) {
                    analytics.logEvent("play_click_edit", null)
                }
                val activity = host.activity
                // 112 is the same code as the ActivityResultHandler branch that sends the first
                // picked item to the media editor.
                AlbumLauncher.startSelect(activity.resultLauncher, activity, 112, true, false, 3, 16)
            }
            2 -> {
                EventLogger.logEvent("play_click_collage", null, LoggerRegistry.instance)
                val analytics = FirebaseHolder.analytics
                if (analytics != null) {
                    analytics.logEvent("play_click_collage", null)
                }
                val activity = host.activity
                val resultLauncher = activity.resultLauncher
                val intent = Intent(activity, AlbumRepeatActivity::class.java)
                // The collage picker is started with its own intent. 111 is the code that
                // ActivityResultHandler turns into a CollageActivity launch, and the limits ask
                // for between 2 and 20 items.
                intent.putExtra("result_code_tag", 111)
                intent.putExtra("choose_type_ag", 1)
                intent.putExtra("choose_min_limit_tag", 2)
                intent.putExtra("choose_max_limit_tag", 20)
                resultLauncher.launch(intent)
            }
            else -> {
                EventLogger.logEvent("play_click_chat", null, LoggerRegistry.instance)
                val analytics = FirebaseHolder.analytics
                if (analytics != null) {
                    analytics.logEvent("play_click_chat", null)
                }
                val activity = host.activity
                // No result is awaited for chat, so it is started without resultLauncher.
                activity.startActivity(Intent(activity, ChatActivity::class.java))
            }
        }
    }
}
