/*
 * Gathers several unrelated library callbacks in one class whose integer kind picks what get()
 * returns. The companion holds one shared instance for each kind from 0 to 9. For each kind, get()
 * touches FlagRegistry.flags and a holder, reads a measurement value and casts it to Int, String,
 * Boolean or Long. Every other override ignores kind: they build HLS playlist parsers and Glide
 * request managers, parse an xs:dateTime from a stream's first line and hand out pool objects.
 * They also drive the billing connection state kept in BillingManager: a disconnect either retries
 * or schedules the error callback, and a successful setup resets retries and refreshes purchases.
 */
package app.helper

import android.content.Context
import android.net.Uri
import android.os.Handler
import app.tasks.BackgroundTask
import billing.BillingFlow as BillingManager
import com.bumptech.glide.util.pool.FactoryPools.Factory as ObjectFactory
import com.bumptech.glide.RequestManager as AppRequests
import com.android.billingclient.api.BillingClientStateListener as ResultHandler
import com.google.android.exoplayer2.upstream.ParsingLoadable.Parser as ResponseParser
import java.io.InputStream as SourceInputStream
import logging.LoggerRegistry
import com.google.android.exoplayer2.source.hls.playlist.HlsMultivariantPlaylist as MasterPlaylist
import com.google.android.exoplayer2.source.hls.playlist.HlsMediaPlaylist as MediaPlaylist
import com.google.android.exoplayer2.source.hls.playlist.HlsPlaylist
import com.google.android.exoplayer2.source.hls.playlist.HlsPlaylistParser as PlaylistParser
import com.google.android.exoplayer2.source.hls.playlist.HlsPlaylistParserFactory as PlaylistParserFactory
import com.android.billingclient.api.BillingResult as BillingOutcome
import androidx.core.text.PrecomputedTextCompat as StyledText
import app.core.logging.DelegateHolder
import com.google.android.exoplayer2.util.Util as BuildInfo

import com.google.android.gms.internal.measurement.H3_2
import com.google.android.gms.internal.measurement.J3_2
import com.google.android.gms.internal.measurement.Q3_2
import com.google.android.gms.internal.measurement.R3_2
import com.google.android.gms.internal.measurement.S3_2
import com.google.android.gms.internal.measurement.U2_2
import com.google.android.gms.internal.measurement.W2_2
import com.google.android.gms.internal.measurement.c4_2
import com.google.android.gms.internal.measurement.d3_2
import com.google.android.gms.internal.measurement.d4_2
import com.google.android.gms.internal.measurement.e3_2
import com.google.android.gms.internal.measurement.e4_2
import com.google.android.gms.internal.measurement.f3_2
import com.google.android.gms.internal.measurement.m3_2
import com.google.android.gms.internal.measurement.n3
import com.google.android.gms.internal.measurement.o3_2

import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import tree.LogTree

/**
 * Shared implementation of several factories, parsers and callbacks; [kind] selects which
 * measurement value [get] supplies.
 */
open class AdUnitConfig(@JvmField val kind: Int) :
    java.util.function.Supplier<Any>,
    com.bumptech.glide.manager.RequestManagerRetriever.RequestManagerFactory,
    ResultHandler,
    ResponseParser<Any>,
    PlaylistParserFactory,
    ObjectFactory<Any> {

    /**
     * Each access runs the getter again and yields the same literal; the ten getters after it
     * follow this pattern, differing only in their literal.
     */
    val adUnitIdOne: String
        get() =
            "YOUR_AD_UNIT_ID_1"

    val adUnitIdTwo: String
        get() =
            "YOUR_AD_UNIT_ID_2"

    val adUnitIdThree: String
        get() =
            "YOUR_AD_UNIT_ID_3"

    val adUnitIdFour: String
        get() =
            "YOUR_AD_UNIT_ID_4"

    val adUnitIdFive: String
        get() =
            "YOUR_AD_UNIT_ID_5"

    val adUnitIdSix: String
        get() =
            "YOUR_AD_UNIT_ID_6"

    val adUnitIdSeven: String
        get() =
            "YOUR_AD_UNIT_ID_7"

    val adUnitIdEight: String
        get() =
            "YOUR_AD_UNIT_ID_8"

    val adUnitIdNine: String
        get() =
            "YOUR_AD_UNIT_ID_9"

    val adUnitIdTen: String
        get() =
            "YOUR_AD_UNIT_ID_10"

    val adUnitIdEleven: String
        get() =
            "YOUR_AD_UNIT_ID_11"

    /**
     * Kind selects the branch: 0 and 3 return Int, 1 and 2 return String, and 4 to 8 return
     * Boolean. Every other value, including 9 and negatives, falls to the Long branch. In each
     * branch the first two expressions are evaluated and their results dropped before b() reads
     * the value; a value of another type makes the cast throw ClassCastException.
     */
    override fun get(): Any {
        when (this.kind) {
            0 -> {
                FlagRegistry.flags
                U2_2.b.get()
                // toInt keeps only the low 32 bits, so a stored 4294967297 comes back as 1 and
                // 2147483648 as -2147483648.
                return (W2_2.j0.b() as Long).toInt()
            }

            1 -> {
                FlagRegistry.flags
                U2_2.b.get()
                return W2_2.a0.b() as String
            }

            2 -> {
                FlagRegistry.flags
                U2_2.b.get()
                return W2_2.b0.b() as String
            }

            3 -> {
                FlagRegistry.flags
                U2_2.b.get()
                return (W2_2.w.b() as Long).toInt()
            }

            4 -> {
                FlagRegistry.flags
                // Unlike the Int and String branches, this one casts a nested field instead of
                // calling get(), so a holder of another type throws here before the flag is read.
                m3_2.b.a.a as n3
                return o3_2.b.b() as Boolean
            }

            5 -> {
                FlagRegistry.flags
                c4_2.b.a.a as d4_2
                return e4_2.a.b() as Boolean
            }

            6 -> {
                FlagRegistry.flags
                Q3_2.b.a.a as R3_2
                return S3_2.a.b() as Boolean
            }

            7 -> {
                FlagRegistry.flags
                H3_2.b.get()
                return J3_2.h.b() as Boolean
            }

            8 -> {
                FlagRegistry.flags
                d3_2.b.a.a as e3_2
                return f3_2.a.b() as Boolean
            }

            else -> {
                FlagRegistry.flags
                U2_2.b.get()
                // The Long is returned boxed without narrowing; LONG_FLAG_SUPPLIER, built with
                // kind 9, receives this value.
                return W2_2.a.b() as Long
            }
        }
    }

    // Glide fills its pool with its package-private LockedResource here, which no served API
    // offers; nothing in the app draws from this pool, so a plain object stands in.
    override fun create(): Any {
        // Each call returns a new object, so no two pool entries are the same instance.
        return Any()
    }

    override fun createPlaylistParser(
        master: MasterPlaylist,
        previous: MediaPlaylist?
    ): ResponseParser<HlsPlaylist> {
        // Both arguments go straight to the parser; previous may be null when no earlier media
        // playlist exists.
        return PlaylistParser(
            master,
            previous
        )
    }

    @Throws(IOException::class)
    override fun parse(
        uri: Uri,
        stream: SourceInputStream
    ): Any {
        // Only the first line is read. An empty stream yields null, which is passed to
        // parseXsDateTime unchanged.
        val reader = BufferedReader(InputStreamReader(stream))

        // readLine drops the line terminator, so the date text reaches the parser without a
        // trailing newline.
        val result = reader.readLine()
        // parseXsDateTime turns the text into milliseconds since the epoch, so
        // "1970-01-01T00:00:10Z" gives 10000. Malformed text raises ParserException, which is an
        // IOException, matching the declared throws.
        val data =
            BuildInfo.parseXsDateTime(
                result
            )

        return data
    }

    override fun build(
        glide: com.bumptech.glide.Glide,
        lifecycle: com.bumptech.glide.manager.Lifecycle,
        requestTree: com.bumptech.glide.manager.RequestManagerTreeNode,
        context: Context
    ): AppRequests {
        // Builds a new RequestManager on every call from the four values Glide passes in; nothing
        // is cached here.
        return AppRequests(
            glide, lifecycle, requestTree, context
        )
    }

    /**
     * The no-argument form starts from MasterPlaylist.EMPTY with no previous media playlist.
     */
    override fun createPlaylistParser(): ResponseParser<HlsPlaylist> {
        return PlaylistParser(
            MasterPlaylist.EMPTY,
            null
        )
    }

    fun isStyledText(
        sequence: CharSequence?
    ): Boolean {
        // An is check on null is false, so a null sequence returns false and does not throw.
        return sequence is StyledText
    }

    // Retries the connection up to three times, then schedules the error callback.
    override fun onBillingServiceDisconnected() {
        // The message is built at most once, on the first tree, and the same text is then passed
        // to every tree at level 3; with no trees registered nothing is logged.
        if (LogTree.isLoggable()) {
            val trees = LoggerRegistry.trees
            var message: String? = null
            for (tree in trees) {
                if (message == null) {
                    if (LogTree.isLoggable()) {
                        message = "BillingTT:: onBillingServiceDisconnected: "
                    }
                }
                tree.log(3, message, null)
            }
        }

        val mainHandler: Handler = BillingManager.mainHandler
        val errorCallback: BackgroundTask = BillingManager.errorCallback
        // Cancelling any pending error callback first means at most one queued copy exists once it
        // is posted again below.
        mainHandler.removeCallbacks(errorCallback)

        BillingManager.isReady = false
        var retryCount: Int =
            BillingManager.retryCount

        // Counts 0, 1 and 2 become 1, 2 and 3 and call disconnectClient. From 3 onward the count
        // stays put, and each further disconnect schedules the error callback 3000 ms later. Only
        // a successful setup resets the count.
        if (retryCount < 3) {
            retryCount++
            BillingManager.retryCount = retryCount
            BillingManager.disconnectClient()
        } else {
            mainHandler.postDelayed(
                errorCallback,
                3_000L
            )
        }
    }

    override fun onBillingSetupFinished(
        billingResult: BillingOutcome
    ) {
        if (LogTree.isLoggable()) {
            val trees = LoggerRegistry.trees
            var message: String? = null
            for (tree in trees) {
                if (message == null) {
                    if (LogTree.isLoggable()) {
                        message = "BillingTT:: onBillingSetupFinished: billingResult.responseCode: " +
                            billingResult.responseCode
                    }
                }
                tree.log(3, message, null)
            }
        }

        val mainHandler: Handler = BillingManager.mainHandler
        // The pending error callback is cancelled whatever the response code, so a failed setup
        // leaves none queued and changes neither isReady nor retryCount.
        mainHandler.removeCallbacks(
            BillingManager.errorCallback
        )

        // Zero is the billing library's OK response code; only then is the client marked ready and
        // the retry count cleared.
        if (
            billingResult.responseCode
            ==
            0
        ) {
            BillingManager.isReady =
                true
            BillingManager.retryCount =
                0

            // Product details are requested only while purchases is still null, whereas
            // refreshPurchases below runs on every successful setup.
            if (
                BillingManager.purchases
                ==
                null
            ) BillingManager.getBillingProductDetails(
                null
            )

            BillingManager.refreshPurchases()

            // The follow-up task is queued on the main handler and is not run inline.
            mainHandler.post(
                BackgroundTask(
                    7
                )
            )
        }
    }

    companion object {
        /**
         * Starts null and is not assigned anywhere in this class.
         */
        @JvmField
        var instance: AdUnitConfig? =
            null

        /**
         * Each constant below is one shared supplier bound to a fixed kind; its name gives the
         * type get() returns for that kind.
         */
        @JvmField
        val INT_FLAG_SUPPLIER = AdUnitConfig(0)

        @JvmField
        val STRING_FLAG_SUPPLIER = AdUnitConfig(1)

        @JvmField
        val SECOND_STRING_FLAG_SUPPLIER = AdUnitConfig(2)

        @JvmField
        val SECOND_INT_FLAG_SUPPLIER = AdUnitConfig(3)

        @JvmField
        val BOOLEAN_FLAG_SUPPLIER = AdUnitConfig(4)

        @JvmField
        val SECOND_BOOLEAN_FLAG_SUPPLIER = AdUnitConfig(5)

        @JvmField
        val THIRD_BOOLEAN_FLAG_SUPPLIER = AdUnitConfig(6)

        @JvmField
        val FOURTH_BOOLEAN_FLAG_SUPPLIER = AdUnitConfig(7)

        @JvmField
        val FIFTH_BOOLEAN_FLAG_SUPPLIER = AdUnitConfig(8)

        @JvmField
        val LONG_FLAG_SUPPLIER = AdUnitConfig(9)
    }
}
