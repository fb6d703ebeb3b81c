package app.core.firebase

import android.content.Context
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * Starts Firebase from the local configuration in res/values/analytics.xml, with data collection
 * off, so that analytics and crash reports work in the app and reach no server.
 */
object FirebaseStarter {
    /** Returns the analytics instance that the application keeps in AndroidUtils.analytics. */
    @JvmStatic
    fun start(context: Context): FirebaseAnalytics {
        FirebaseApp.initializeApp(context)!!.setDataCollectionDefaultEnabled(false)
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(false)
        return FirebaseAnalytics.getInstance(context).apply { setAnalyticsCollectionEnabled(false) }
    }
}
