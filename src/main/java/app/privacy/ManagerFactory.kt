/*
 * Builds an ad-services client chosen by tag, using the Context given to the constructor. Tag 0
 * wraps MeasurementManager in MeasurementManagerClient. Tag 1 wraps TopicsManager in TopicsClient
 * with 0, and any other tag does the same with 1.
 */
package app.privacy

import android.adservices.measurement.MeasurementManager
import android.adservices.topics.TopicsManager
import android.content.Context
import app.topics.TopicsClient

class ManagerFactory(
    private val context: Context,
    private val tag: Int,
) : Function1<Context, Any> {

    override fun invoke(obj: Context): Any {
        when (tag) {
            0 -> {
                return MeasurementManagerClient(
                    MeasurementManager.get(context),
                )
            }
            1 -> {
                return TopicsClient(
                    TopicsManager.get(context), 0,
                )
            }
        }
        return TopicsClient(
            TopicsManager.get(context), 1,
        )
    }
}
