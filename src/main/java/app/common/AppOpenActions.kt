package app.common

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.brisafen.common.BaseApplication

/**
 * Opens the app's outside pages.
 */
object AppOpenActions {
    enum class Url {
        /**
         * A mail to the support address.
         */
        MAIL_PAGE;

        val link: String
            get() = "mailto:" + BaseApplication.feedbackEmail
    }

    @JvmStatic
    fun gotoWebPage(activity: Activity, url: Url) {
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url.link)))
    }
}
