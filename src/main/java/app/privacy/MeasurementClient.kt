/*
 * Wraps Android's MeasurementManager in suspend functions. Each call that reaches the platform
 * runs inside suspendCancellableCoroutine and passes a ContinuationCallback built on that
 * continuation, so the caller stays suspended until the platform reports the outcome. Subclasses
 * may override each method.
 */
package app.privacy

import android.adservices.measurement.MeasurementManager
import android.net.Uri
import android.view.InputEvent
import app.compat.ContinuationCallback
import com.applovin.impl.O_2
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine

abstract class MeasurementClient(
    val mMeasurementManager: MeasurementManager,
) {

    open suspend fun registerAppSource(request: AppSource) {
        suspendCancellableCoroutine<Any?> {
            // always fails
            throw NullPointerException()
        }
    }

    /**
     * Suspends until the platform reports the measurement API state, which is returned as an Int.
     */
    open suspend fun getApiStatus(): Int =
        suspendCancellableCoroutine { continuation ->
            mMeasurementManager.getMeasurementApiStatus(O_2(2), ContinuationCallback(continuation))
        }

    /**
     * As the platform's registerSource expects, pass the InputEvent of a click, or null for a
     * view.
     */
    open suspend fun registerSource(
        source: Uri,
        inputEvent: InputEvent?,
    ) {
        // Cancelling the caller does not stop the platform request, because no cancellation
        // handler is installed.
        suspendCancellableCoroutine<Any?> { continuation ->
            mMeasurementManager.registerSource(source, inputEvent, O_2(2), ContinuationCallback(continuation))
        }
    }

    open suspend fun registerWebSource(request: WebSourceRequest) {
        coroutineScope {
            // always fails
            throw NullPointerException()
        }
    }

    open suspend fun registerTrigger(trigger: Uri) {
        suspendCancellableCoroutine<Any?> { continuation ->
            mMeasurementManager.registerTrigger(trigger, O_2(2), ContinuationCallback(continuation))
        }
    }

    open suspend fun registerWebTriggers(request: WebTriggerRequest) {
        suspendCancellableCoroutine<Any?> {
            // always fails
            throw NullPointerException()
        }
    }

    open suspend fun registerWebRedirect(request: WebRedirectRequest) {
        suspendCancellableCoroutine<Any?> {
            // always fails
            throw NullPointerException()
        }
    }
}
