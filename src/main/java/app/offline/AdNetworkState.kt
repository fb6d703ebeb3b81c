package app.offline

import logging.LoggerRegistry

/** Ad loads that failed for the network in a row; a load that succeeds clears the count. */
object AdNetworkState {

    @JvmStatic
    var failures = 0
        private set

    @JvmStatic
    fun onNetworkError() {
        failures++
        LoggerRegistry.logger.debug { "AdNetworkState:: onNetworkError: failures: $failures" }
    }

    @JvmStatic
    fun onLoadSuccess() {
        failures = 0
    }
}
