// Stand-ins for the ExoPlayer and Guava copies bundled in the Mobile Ads SDK (play-services-ads internals,
// not served here) that app.db.ResourceHolder uses: extractor output, track outputs, track selection types
// and the immutable list the track infos are collected in. Called members only.
package com.google.android.gms.internal.ads

/** ExtractorOutput: x is track, U1 is endTracks, g is seekMap. */
interface O_2 {
    fun x(id: Int, type: Int): g0_2

    fun U1()

    fun g(z: Z_2)
}

/** TrackOutput. */
interface g0_2

/** SeekMap. */
interface Z_2

/** Subtitle parser factory. */
interface O1_2

/** Track output that transcodes subtitles; i marks that tracks have ended. */
class Q1_2(@JvmField val output: g0_2, @JvmField val factory: O1_2) : g0_2 {
    @JvmField
    var i = false
}

/** Load listener. */
interface e3_2

/** Track selector parameters. */
open class CM

/** Track selector. */
open class IM

/** Track group: a is its length. */
open class k8_2(@JvmField val a: Int)

/** Factory of the track infos of one renderer. */
interface FM {
    fun d(i: Int, group: k8_2, formatSupport: IntArray): Cy
}

/** Constraint checker of a track selector with its parameters. */
class yM(@JvmField val selector: IM, @JvmField val parameters: CM)

/** Track info of one track of a group. */
class xM(
    @JvmField val rendererIndex: Int, @JvmField val group: k8_2, @JvmField val trackIndex: Int, @JvmField val parameters: CM,
    @JvmField val formatSupport: Int, @JvmField val flag: Boolean, @JvmField val constraints: yM,
)

/** ImmutableCollection. */
abstract class ey : AbstractList<Any?>()

/** ImmutableList. */
abstract class Cy : ey()

/** RegularImmutableList: the first size items of an array; b is the empty list, x wraps an array. */
class gy(private val items: Array<Any?>, override val size: Int) : Cy() {
    override fun get(index: Int): Any? = items[index]

    companion object {
        @JvmField
        val b = gy(arrayOfNulls(0), 0)

        @JvmStatic
        fun x(size: Int, items: Array<Any?>): Cy = if (size == 0) b else gy(items, size)
    }
}

/** CollectPreconditions: r is checkNonnegative. */
object vr {
    @JvmStatic
    fun r(value: Int, name: String): Int {
        require(value >= 0) { "$name cannot be negative but was: $value" }
        return value
    }
}

/** ImmutableCollection.Builder: d is the capacity for minCapacity items, grown by half when too small. */
object ay {
    @JvmStatic
    fun d(oldCapacity: Int, minCapacity: Int): Int {
        if (minCapacity <= oldCapacity) return oldCapacity
        val grown = oldCapacity + (oldCapacity shr 1) + 1
        return if (grown < minCapacity) Integer.highestOneBit(minCapacity - 1) shl 1 else grown
    }
}
