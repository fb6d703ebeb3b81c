/*
 * Stand-in for Glide's source generator (SourceGenerator with its DecodeHelper and
 * FetcherReadyCallback, package-private in glide): the state its data callback reads.
 */
package engine

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.Key
import com.bumptech.glide.load.data.DataFetcher
import com.bumptech.glide.load.engine.DiskCacheStrategy

/** Told when a fetch has data, has failed, or has to continue on Glide's own thread. */
interface FetcherCallback {
    fun reschedule(reason: Int)

    fun onReady(key: Key?, data: Any?, fetcher: DataFetcher<*>, source: DataSource, attemptedKey: Key?)

    fun onFailed(key: Key?, error: Exception, fetcher: DataFetcher<*>, source: DataSource)
}

/** The decode's settings: its disk cache strategy. */
class DecodeConfig(@JvmField val cachePolicy: DiskCacheStrategy)

class ResultHolder(@JvmField val config: DecodeConfig, @JvmField val callback: FetcherCallback) {
    @JvmField var currentLoad: Any? = null
    @JvmField var sourceKey: Key? = null
    @JvmField var pendingData: Any? = null
}
