package webclient

import android.view.View
import com.brisafen.common.web.WebActivity

/** The back arrow of WebActivity: it closes the page. */
class WebBackClickListener(private val activity: WebActivity, private val type: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        activity.finish()
    }
}
