/*
 * Gathers several unrelated single-method callbacks in one class, and the kind passed at
 * construction picks the behavior. create, fromBundle and the two then overloads each switch on
 * kind, and any kind they do not list falls to a default branch. apply encodes a report into
 * bytes, evaluate always answers false, onFailure ignores its exception, and handle forwards
 * events to consume. The companion reacts to Play Billing purchase updates: it either refreshes
 * purchases through BillingFlow, or logs a cancel and notifies the HomeActivity held by
 * BillingFlow.listener.
 */
package billing

import android.net.Uri
import android.os.Bundle
import com.google.common.collect.ImmutableList
import app.core.firebase.AndroidUtils
import app.core.ui.HomeRunnable
import app.logging.LoggerRegistry
import com.google.android.exoplayer2.Bundleable as DecodedResult
import com.google.android.exoplayer2.Format as StreamFormat
import com.google.android.exoplayer2.Bundleable.Creator as SuccessListener
import com.google.android.exoplayer2.source.ads.AdPlaybackState.AdGroup as TrackInfo
import app.media.tracks.PlaybackInfo
import com.google.android.exoplayer2.source.TrackGroup as PlaybackItem
import com.google.android.exoplayer2.source.TrackGroupArray as PlaybackItemGroup
import app.pending.PendingItem
import app.pending.PendingTask
import app.progress.ProgressListener
import com.google.firebase.messaging.reporting.MessagingClientEventExtension as SessionReport
import com.google.android.datatransport.Transformer as ResultListener
import com.google.firebase.components.ComponentContainer
import com.google.android.exoplayer2.metadata.id3.Id3Decoder.FramePredicate as Validator
import com.google.firebase.platforminfo.GlobalLibraryVersionRegistrar
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.brisafen.home.ui.activity.HomeActivity
import com.google.firebase.components.ComponentFactory as ParcelCreator
import com.google.android.exoplayer2.util.BundleableUtil
import java.io.ByteArrayOutputStream
import java.io.IOException
import app.core.events.EventLogger

class BillingCallbacks(val kind: Int) :
    ParcelCreator<Any>,
    Continuation<Any?, Any?>,
    ResultListener<Any?, Any>,
    Validator,
    ProgressListener,
    SuccessContinuation<Any?, Any?>,
    SuccessListener<DecodedResult>,
    OnFailureListener {

    /**
     * Kind 6 collects every registered component for libraryVersionClass, pairs that set with the
     * shared registrar and passes both to newUserAgentPublisher. Kind 17 calls sessionsComponent
     * with 1, and any other kind, such as 0 or 5, calls it with 0.
     */
    override fun create(refresher: ComponentContainer) = when (kind) {
        6 -> {
            val set = refresher.setOf(libraryVersionClass)
            // Shared registry, created lazily by the library
            val registry = GlobalLibraryVersionRegistrar.getInstance()
            newUserAgentPublisher(set, registry)
        }

        17 -> sessionsComponent(1, refresher)
        else -> sessionsComponent(0, refresher)
    }

    /**
     * Encodes the report with protoEncoder into an in-memory stream. If encoding throws
     * IOException, the method returns whatever bytes were written before the failure, which may be
     * an empty array.
     */
    override fun apply(obj: Any?): Any {
        val report = obj as SessionReport
        val viewModelFactory = protoEncoder
        val byteArrayOutputStream = ByteArrayOutputStream()
        try {
            viewModelFactory.encode(report, byteArrayOutputStream)
        } catch (_: IOException) {
        }
        return byteArrayOutputStream.toByteArray()
    }

    /**
     * Keys are the base-36 strings of small integers, so Integer.toString(3, 36) is just "3".
     * Absent lists and arrays become empty values rather than null.
     */
    override fun fromBundle(bundle: Bundle): DecodedResult = when (kind) {
        11 -> {
            val creator = StreamFormat.CREATOR
            // A missing list falls back to ImmutableList.of().
            val readList = (bundle.getParcelableArrayList<Bundle>(Integer.toString(0, 36))?.let { BundleableUtil.fromBundleList(creator, it) } ?: ImmutableList.of())
            // The id is read from key "1" with an empty-string default, and the formats come from
            // key "0".
            PlaybackItem(
                bundle.getString(Integer.toString(1, 36), ""),
                *readList.toTypedArray()
            )
        }

        12 -> {
            val creator2 = PlaybackItem.CREATOR
            val readList2 = (bundle.getParcelableArrayList<Bundle>(Integer.toString(0, 36))?.let { BundleableUtil.fromBundleList(creator2, it) } ?: ImmutableList.of())
            PlaybackItemGroup(*readList2.toTypedArray())
        }

        13 -> {
            val parcelableArrayList = bundle.getParcelableArrayList<Bundle>(Integer.toString(1, 36))
            // A missing list under key "1" yields zero groups. Otherwise each bundle is rebuilt
            // through TrackInfo.CREATOR, keeping its position.
            val infos = if (parcelableArrayList == null) arrayOf<TrackInfo>() else {
                Array(parcelableArrayList.size) { index ->
                    TrackInfo.CREATOR.fromBundle(parcelableArrayList[index]) as TrackInfo
                }
            }
            // Missing longs under keys "2" and "3" fall back to 0 and -9223372036854775807, and a
            // missing int under key "4" reads as 0.
            newAdPlaybackState(
                infos,
                bundle.getLong(Integer.toString(2, 36), 0L),
                bundle.getLong(Integer.toString(3, 36), -9223372036854775807L),
                bundle.getInt(Integer.toString(4, 36))
            )
        }

        else -> newAdGroup(
            bundle.getLong(Integer.toString(0, 36)),
            bundle.getInt(Integer.toString(1, 36), -1),
            bundle.getIntArray(Integer.toString(3, 36)) ?: IntArray(0),
            bundle.getParcelableArrayList<Uri>(Integer.toString(2, 36))?.toTypedArray() ?: arrayOf<Uri>(),
            bundle.getLongArray(Integer.toString(4, 36)) ?: LongArray(0),
            bundle.getLong(Integer.toString(5, 36)),
            bundle.getBoolean(Integer.toString(6, 36))
        )
    }

    /**
     * Casts to PlaybackInfo and dereferences payload with !!, so a wrong type throws
     * ClassCastException and a null payload throws NullPointerException. Nothing else happens.
     */
    fun consume(subject: Any?) {
        (subject as PlaybackInfo).payload!!
    }

    /**
     * Rejects every frame and ignores all five arguments.
     */
    override fun evaluate(
        first: Int, second: Int, third: Int, fourth: Int, fifth: Int
    ): Boolean {
        return false
    }

    /**
     * Kind 8 expects a PendingItem and any other kind a PendingTask, and the cast throws on a
     * mismatch. Otherwise the method returns an already completed task whose result is null.
     */
    override fun then(obj: Any?): Task<Any?> {
        return when (kind) {
            8 -> {
                obj as PendingItem
                Tasks.forResult(null)
            }

            else -> {
                obj as PendingTask
                Tasks.forResult(null)
            }
        }
    }

    override fun onFailure(exception: Exception) {}

    /**
     * Maps the finished task to a fixed code without reading it: kind 2 gives 403, and any other
     * kind gives -1.
     */
    override fun then(task: Task<Any?>): Any? = when (kind) {
        2 -> 403
        else -> -1
    }

    // The event handler's callback (com.google.firebase.events.EventHandler) is consume.
    override fun handle(event: com.google.firebase.events.Event<Any?>) = consume(event)

    companion object {

        @JvmStatic
        fun onPurchasesUpdated(billingResult: BillingResult, list: List<Purchase?>?) {
            val purchaseState = (if (list != null) list[0] else null)?.let {
                // PURCHASED is 1 and PENDING is 2.
                it.purchaseState
            }
            // The message is built once and handed to every registered logger
            if (LoggerRegistry.root.isEnabled()) {
                // message stays null until the first enabled tree is reached, and log is still
                // called on every tree, including the trees before that point.
                var message: String? = null
                for (tree in LoggerRegistry.trees) {
                    if (message == null && tree.isEnabled()) {
                        message = EventLogger.concat("BillingTT:: purchasesUpdatedListener: purchaseState: ", purchaseState)
                    }
                    tree.log(3, message, null)
                }
            }

            // Only state 1 refreshes purchases. Any other state, including 2 and null, is handled
            // as a cancelled purchase, but only while BillingFlow.listener is set.
            if (purchaseState == 1) {
                BillingFlow.refreshPurchases()
            } else {
                val listener = BillingFlow.listener
                if (listener != null) {
                    if (LoggerRegistry.root.isEnabled()) {
                        var message: String? = null
                        for (tree in LoggerRegistry.trees) {
                            if (message == null && tree.isEnabled()) {
                                message = "HomeActivityTT:: onPurchaseUpdateFailed: "
                            }
                            tree.log(3, message, null)
                        }
                    }
                    // The cancel event goes to EventLogger and also to the analytics instance when
                    // one is available.
                    EventLogger.logEvent(null, "billing_vip_buy_cancel")
                    val analytics = AndroidUtils.analytics
                    if (analytics != null) {
                        analytics.logEvent("billing_vip_buy_cancel", null)
                    }
                    // The listener's value must be a HomeActivity or the cast throws. The
                    // HomeRunnable is then run on that activity's UI thread.
                    val home = listener.value as HomeActivity
                    home.runOnUiThread(HomeRunnable(home, 1))
                }
            }
        }
    }
}
