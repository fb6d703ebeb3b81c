package locator

import android.app.Application

/**
 * The process-wide locator, created once with the application.
 */
class ServiceLocator(val kind: Int) {
    companion object {
        @JvmField
        var instance: ServiceLocator? = null

        @JvmField
        var app: Application? = null
    }
}
