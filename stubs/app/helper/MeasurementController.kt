/*
 * Stand-in for the data-collection controller of Google Analytics for Firebase's measurement
 * service (internal to play-services-measurement): the service it acts for, and the step that
 * applies a changed data-collection state, which has nothing to start here.
 */
package app.helper

class MeasurementController {
    /** The measurement service (an AppSession). */
    @JvmField
    var session: Any? = null

    fun applyDataCollection() {
    }
}
