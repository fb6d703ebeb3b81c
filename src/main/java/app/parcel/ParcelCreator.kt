/*
 * Builds objects from a Parcel, and typed arrays for them, with the constructor's integer type
 * choosing one of 29 numbered branches (0 to 28) or a fallback for any other value. Most branches
 * loop over field headers up to a bound taken from w1_2.X, hand each header to a w1_2 reader
 * chosen by the field id in its low 16 bits, and send unknown ids to w1_2.V. They then pass the
 * collected values to the target constructor. The other branches hand the parcel to a Parcel
 * constructor or a framework creator, or read raw values in a fixed order. The two companion
 * writers emit zzbg and zzpk in the id layouts that branches 6 and 11 read back.
 */
package app.parcel

import android.content.Intent
import android.content.IntentSender
import android.media.MediaDescription
import android.net.Uri
import android.os.Bundle
import android.os.IBinder
import android.os.Parcel
import android.os.Parcelable
import android.support.v4.media.MediaBrowserCompat.MediaItem
import android.support.v4.media.MediaDescriptionCompat
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.RatingCompat
import android.support.v4.media.a_2
import android.support.v4.media.session.b_2

import androidx.activity.result.ActivityResult
import androidx.activity.result.IntentSenderRequest

import com.google.android.exoplayer2.drm.DrmInitData
import com.google.android.gms.ads.formats.AdManagerAdViewOptions
import com.google.android.gms.ads.formats.PublisherAdViewOptions
import com.google.android.gms.ads.internal.offline.buffering.zza
import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel
import com.google.android.gms.ads.internal.overlay.zzc
import com.google.android.gms.ads.internal.util.client.VersionInfoParcel
import com.google.android.gms.ads.internal.util.zzba
import com.google.android.gms.ads.internal.zzl
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.internal.zat
import com.google.android.gms.common.internal.zav
import com.google.android.gms.internal.measurement.C1_2
import com.google.android.gms.internal.measurement.w1_2
import com.google.android.gms.location.places.PlaceReport
import com.google.android.gms.measurement.internal.zzaf
import com.google.android.gms.measurement.internal.zzah
import com.google.android.gms.measurement.internal.zzao
import com.google.android.gms.measurement.internal.zzbe
import com.google.android.gms.measurement.internal.zzbg
import com.google.android.gms.measurement.internal.zzog
import com.google.android.gms.measurement.internal.zzol
import com.google.android.gms.measurement.internal.zzon
import com.google.android.gms.measurement.internal.zzop
import com.google.android.gms.measurement.internal.zzpk
import com.google.android.gms.measurement.internal.zzr
import com.google.android.gms.signin.internal.zaa
import com.google.android.gms.signin.internal.zag
import com.google.android.gms.signin.internal.zai
import com.google.android.gms.signin.internal.zak

/** Creates the parcelable selected by [type]. */
class ParcelCreator(val type: Int) : Parcelable.Creator<Any> {

    /**
     * Writers shared as statics; each brackets its field writes between a C1_2.L call and a C1_2.O
     * call that receives the value L returned.
     */
    companion object {
        /**
         * Writes a zzbg as ids 2, 3, 4 and 5, the same ids that branch 6 of createFromParcel
         * matches. Ids 2 and 4 are read back there as strings, id 3 as a zzbe and id 5 as a long.
         * Renumbering an id here needs the same change in branch 6, or the field lands in the
         * wrong var or is skipped.
         */
        @JvmStatic
        fun writeEventToParcel(event: zzbg, dest: Parcel, flags: Int) {
            val firstField = event.a
            // start is kept for the closing C1_2.O call. 20293 is passed as it stands, and
            // writeUserAttributeToParcel opens with the same constant.
            val start = C1_2.L(20293, dest)
            C1_2.F(dest, 2, firstField)
            // flags from the caller are forwarded only for the nested value at id 3; the other ids
            // here take no flags.
            C1_2.E(dest, 3, event.b, flags)
            C1_2.F(dest, 4, event.c)
            // The long at id 5 goes out in two steps: C1_2.P with 8, matching the byte width of a
            // long, then the raw writeLong. The two must stay adjacent and in this order.
            C1_2.P(dest, 5, 8)
            dest.writeLong(event.d)
            // Takes the start value from C1_2.L, so every field write for this object has to sit
            // between the two calls.
            C1_2.O(start, dest)
        }

        /**
         * Writes a zzpk with ids 1, 2, 3, 4, 6, 7 and, only when g is non-null, 8; branch 11 reads
         * these ids back. Id 5 is never written here, so branch 11 leaves its Float null for this
         * output. Example: with g = null the block holds six fields, and branch 11 returns its
         * Double as null as well.
         */
        @JvmStatic
        fun writeUserAttributeToParcel(attribute: zzpk, dest: Parcel) {
            val firstField = attribute.a
            // Same opening constant as writeEventToParcel; the returned start must reach the
            // C1_2.O call at the end.
            val start = C1_2.L(20293, dest)
            // Int at id 1: a C1_2.P marker with 4, the byte width of the writeInt that must follow
            // it directly; branch 11 reads it with w1_2.P.
            C1_2.P(dest, 1, 4)
            dest.writeInt(firstField)
            C1_2.F(dest, 2, attribute.b)
            // Long at id 3 uses the same two-step form with width 8; branch 11 reads it with
            // w1_2.Q.
            C1_2.P(dest, 3, 8)
            dest.writeLong(attribute.c)
            // Id 4 goes through C1_2.D, unlike the string ids, which use C1_2.F; branch 11 reads
            // id 4 into a nullable Long.
            C1_2.D(dest, 4, attribute.d)
            C1_2.F(dest, 6, attribute.e)
            C1_2.F(dest, 7, attribute.f)
            // Copied to a local val so Kotlin can smart-cast it to a non-null Double after the
            // check.
            val d = attribute.g
            // When g is null nothing at all is written for id 8, neither marker nor value, and
            // branch 11 keeps its Double at its initial null.
            if (d != null) {
                C1_2.P(dest, 8, 8)
                dest.writeDouble(d)
            }
            // Must stay after the optional id 8 write, so that field falls inside the bracketed
            // block.
            C1_2.O(start, dest)
        }
    }

    /**
     * The branch is chosen by type alone, so the parcel has to have been written in that branch's
     * layout. Within a header loop, fields may come in any order since each is matched by id. A
     * repeated id overwrites the earlier value, because each case simply reassigns its var.
     */
    override fun createFromParcel(parcel: Parcel): Any? {
        // type is fixed at construction, so one instance always takes the same branch; any value
        // outside 0 to 28, including a negative one, reaches the else branch.
        when (type) {
            0 -> {
                // end is the loop bound below. parcel.readInt advances dataPosition by 4 bytes for
                // each header, and the loop stops once the position reaches end.
                var end = w1_2.X(parcel)
                var num = 0
                var s1: String? = null
                var s2: String? = null
                var s3: String? = null
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    // toChar keeps only the low 16 bits of header, so those bits alone pick the
                    // case, while the full header goes on to the reader. Example: a header whose
                    // low 16 bits are 3 sets s2.
                    when (header.toChar()) {
                        '\u0001' -> num = w1_2.P(header, parcel)
                        '\u0002' -> s1 = w1_2.p(header, parcel)
                        '\u0003' -> s2 = w1_2.p(header, parcel)
                        '\u0004' -> s3 = w1_2.p(header, parcel)
                        else -> w1_2.V(header, parcel)
                    }
                }
                // Called once after the loop with the same end, before the object is built; every
                // header-loop branch below ends the same way.
                w1_2.x(end, parcel)
                // Ids absent from the parcel reach the constructor as their initial values: 0 for
                // num and null for the three strings.
                return PlaceReport(num, s1, s2, s3)
            }
            1 -> {
                // Hands the whole parcel to the DrmInitData Parcel constructor; no header loop
                // runs in this branch.
                return DrmInitData(parcel)
            }
            2 -> {
                var end = w1_2.X(parcel)
                var num1 = 0
                var num2: Long = 0
                var num3: Long = 0
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    // Ids 1 and 3 are longs read with w1_2.Q, and id 2 is an int read with w1_2.P.
                    when (header.toChar()) {
                        '\u0001' -> num2 = w1_2.Q(header, parcel)
                        '\u0002' -> num1 = w1_2.P(header, parcel)
                        '\u0003' -> num3 = w1_2.Q(header, parcel)
                        else -> w1_2.V(header, parcel)
                    }
                }
                w1_2.x(end, parcel)
                // Arguments follow id order 1, 2, 3, although the vars are named out of that
                // order.
                return zzaf(num2, num1, num3)
            }
            3 -> {
                var end = w1_2.X(parcel)
                var s1: String? = null
                var s2: String? = null
                var d: zzpk? = null
                var s3: String? = null
                var event: zzbg? = null
                var event2: zzbg? = null
                var event3: zzbg? = null
                var t1 = 0L
                var t2 = 0L
                var t3 = 0L
                var b1 = false
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    // Id 1 has no case and goes to w1_2.V. Three separate zzbg fields at ids 8, 10
                    // and 12 share one CREATOR but land in distinct vars, so swapping two of those
                    // ids on the writing side would swap the values in the result.
                    when (header.toChar()) {
                        '\u0002' -> s1 = w1_2.p(header, parcel)
                        '\u0003' -> s2 = w1_2.p(header, parcel)
                        '\u0004' -> d = w1_2.o(
                            parcel,
                            header,
                            zzpk.CREATOR
                        ) as zzpk?
                        '\u0005' -> t1 = w1_2.Q(header, parcel)
                        '\u0006' -> b1 = w1_2.M(header, parcel)
                        '\u0007' -> s3 = w1_2.p(header, parcel)
                        '\u0008' -> event = w1_2.o(parcel, header, zzbg.CREATOR) as zzbg?
                        '\u0009' -> t2 = w1_2.Q(header, parcel)
                        '\u000a' -> event2 = w1_2.o(parcel, header, zzbg.CREATOR) as zzbg?
                        '\u000b' -> t3 = w1_2.Q(header, parcel)
                        '\u000c' -> event3 = w1_2.o(parcel, header, zzbg.CREATOR) as zzbg?
                        else -> w1_2.V(header, parcel)
                    }
                }
                w1_2.x(end, parcel)
                // Arguments follow id order 2 through 12. When their ids are absent, b1 stays
                // false, the three longs stay 0 and the nested objects stay null.
                return zzah(
                    s1,
                    s2,
                    d,
                    t1,
                    b1,
                    s3,
                    event,
                    t2,
                    event2,
                    t3,
                    event3
                )
            }
            4 -> {
                var end = w1_2.X(parcel)
                var bundle: Bundle? = null
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    // Same shape as branch 5, but the Bundle sits at id 1 here and at id 2 there.
                    // A Bundle written at id 2 would be skipped by this branch and zzao would get
                    // null.
                    when (header.toChar()) {
                        '\u0001' -> bundle = w1_2.j(header, parcel)
                        else -> w1_2.V(header, parcel)
                    }
                }
                w1_2.x(end, parcel)
                return zzao(bundle)
            }
            5 -> {
                var end = w1_2.X(parcel)
                var bundle: Bundle? = null
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header.toChar()) {
                        '\u0002' -> bundle = w1_2.j(header, parcel)
                        else -> w1_2.V(header, parcel)
                    }
                }
                w1_2.x(end, parcel)
                // A parcel with no id 2 field yields zzbe(null), since id 1 is skipped here.
                return zzbe(bundle)
            }
            6 -> {
                var end = w1_2.X(parcel)
                var num: Long = 0
                var s1: String? = null
                var params: zzbe? = null
                var s2: String? = null
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    // This id layout, 2 to 5, is the one that writeEventToParcel emits.
                    when (header.toChar()) {
                        '\u0002' -> s1 = w1_2.p(header, parcel)
                        '\u0003' -> params = w1_2.o(parcel, header, zzbe.CREATOR) as zzbe?
                        '\u0004' -> s2 = w1_2.p(header, parcel)
                        '\u0005' -> num = w1_2.Q(header, parcel)
                        else -> w1_2.V(header, parcel)
                    }
                }
                w1_2.x(end, parcel)
                // Arguments (s1, params, s2, num) follow ids 2, 3, 4, 5.
                return zzbg(s1, params, s2, num)
            }
            7 -> {
                var end = w1_2.X(parcel)
                var num = 0
                var num2: Long = 0
                var s: String? = null
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    // The string is at id 1, the long at id 2 and the int at id 3.
                    when (header.toChar()) {
                        '\u0001' -> s = w1_2.p(header, parcel)
                        '\u0002' -> num2 = w1_2.Q(header, parcel)
                        '\u0003' -> num = w1_2.P(header, parcel)
                        else -> w1_2.V(header, parcel)
                    }
                }
                w1_2.x(end, parcel)
                // Arguments run in reverse id order, id 3 first and id 1 last; the constructor
                // takes the int, then the long, then the string.
                return zzog(num, num2, s)
            }
            8 -> {
                var end = w1_2.X(parcel)
                var bArr: ByteArray? = null
                var s1: String? = null
                var bundle: Bundle? = null
                var s2: String? = null
                var num: Long = 0
                var num2: Long = 0
                var num3 = 0
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    // Covers ids 1 to 7: longs at 1 and 6, a byte array at 2, strings at 3 and 7,
                    // a Bundle at 4 and an int at 5.
                    when (header.toChar()) {
                        '\u0001' -> num = w1_2.Q(header, parcel)
                        '\u0002' -> bArr = w1_2.k(header, parcel)
                        '\u0003' -> s1 = w1_2.p(header, parcel)
                        '\u0004' -> bundle = w1_2.j(header, parcel)
                        '\u0005' -> num3 = w1_2.P(header, parcel)
                        '\u0006' -> num2 = w1_2.Q(header, parcel)
                        '\u0007' -> s2 = w1_2.p(header, parcel)
                        else -> w1_2.V(header, parcel)
                    }
                }
                w1_2.x(end, parcel)
                // Arguments follow id order 1 to 7.
                return zzol(num, bArr, s1, bundle, num3, num2, s2)
            }
            9 -> {
                var end = w1_2.X(parcel)
                // The element type is left open as ArrayList<*>, unlike branch 10, which reads its
                // list through zzol.CREATOR.
                var list: ArrayList<*>? = null
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header.toChar()) {
                        '\u0001' -> list = w1_2.n(header, parcel)
                        else -> w1_2.V(header, parcel)
                    }
                }
                w1_2.x(end, parcel)
                // A parcel without id 1 gives zzon(null).
                return zzon(list)
            }
            10 -> {
                var end = w1_2.X(parcel)
                var list: ArrayList<zzol>? = null
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header.toChar()) {
                        '\u0001' -> list = w1_2.t(
                            parcel,
                            header,
                            zzol.CREATOR
                        )
                        else -> w1_2.V(header, parcel)
                    }
                }
                w1_2.x(end, parcel)
                // A parcel without id 1 gives zzop(null), not an empty list.
                return zzop(list)
            }
            11 -> {
                var end = w1_2.X(parcel)
                var s1: String? = null
                var l1: Long? = null
                var f: Float? = null
                var s2: String? = null
                var s3: String? = null
                var d: Double? = null
                var num1: Long = 0
                var num = 0
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header.toChar()) {
                        '\u0001' -> num = w1_2.P(header, parcel)
                        '\u0002' -> s1 = w1_2.p(header, parcel)
                        '\u0003' -> num1 = w1_2.Q(header, parcel)
                        '\u0004' -> l1 = w1_2.R(header, parcel)
                        '\u0005' -> {
                            // A zero size marks a null value
                            val size: Int = w1_2.S(header, parcel)
                            // Example: a size of 4 goes to w1_2.Z with the expected width 4 and
                            // readFloat follows. A size of 0 skips both and leaves f null, which
                            // is what every parcel from writeUserAttributeToParcel yields, since
                            // that writer never emits id 5.
                            if (size != 0) {
                                // The width 4 matches readFloat, just as the 8 under id 8 matches
                                // readDouble; each width must stay paired with its read.
                                w1_2.Z(parcel, size, 4)
                                f = parcel.readFloat()
                            } else {
                                // Assigned explicitly, so a later zero-size id 5 clears a value
                                // read earlier.
                                f = null
                            }
                        }
                        '\u0006' -> s2 = w1_2.p(header, parcel)
                        '\u0007' -> s3 = w1_2.p(header, parcel)
                        '\u0008' -> {
                            val size: Int = w1_2.S(header, parcel)
                            if (size != 0) {
                                // Example: a size of 8 reads one double. A parcel from
                                // writeUserAttributeToParcel carries id 8 only when its g was
                                // non-null.
                                w1_2.Z(parcel, size, 8)
                                d = parcel.readDouble()
                            } else {
                                d = null
                            }
                        }
                        else -> w1_2.V(header, parcel)
                    }
                }
                w1_2.x(end, parcel)
                // Arguments follow id order 1 to 8, the ids that writeUserAttributeToParcel uses
                // apart from 5.
                return zzpk(num, s1, num1, l1, f, s2, s3, d)
            }
            12 -> {
                var end = w1_2.X(parcel)
                var s1: String? = null
                var s2: String? = null
                var s3: String? = null
                var s4: String? = null
                var num1: Long = 0
                var num2: Long = 0
                var s5: String? = null
                var num3 = 0
                // Initial values act as defaults for absent ids: num4 and b1 start true, num11
                // starts at 100 and num6 at -2147483648. A parcel lacking those ids therefore does
                // not give zero or false for them.
                var num4 = true
                var num5 = false
                var num6: Long = -2147483648
                var s6: String? = null
                var num7: Long = 0
                var num8 = 0
                var b1 = true
                var b2 = false
                var b3: Boolean? = null
                var num9: Long = 0
                var list: List<String>? = null
                var s7 = ""
                var s8 = ""
                var s9: String? = null
                var b4 = false
                var num10: Long = 0
                var num11 = 100
                var s10 = ""
                var num12 = 0
                var num13: Long = 0
                var s11: String? = null
                var s12 = ""
                var num14: Long = 0
                var num15 = 0
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header.toChar()) {
                        '\u0002' -> s1 = w1_2.p(header, parcel)
                        '\u0003' -> s2 = w1_2.p(header, parcel)
                        '\u0004' -> s3 = w1_2.p(header, parcel)
                        '\u0005' -> s4 = w1_2.p(header, parcel)
                        '\u0006' -> num1 = w1_2.Q(header, parcel)
                        '\u0007' -> num2 = w1_2.Q(header, parcel)
                        '\u0008' -> s5 = w1_2.p(header, parcel)
                        '\u0009' -> num4 = w1_2.M(header, parcel)
                        '\u000a' -> num5 = w1_2.M(header, parcel)
                        '\u000b' -> num6 = w1_2.Q(header, parcel)
                        '\u000c' -> s6 = w1_2.p(header, parcel)
                        '\u000e' -> num7 = w1_2.Q(header, parcel)
                        '\u000f' -> num8 = w1_2.P(header, parcel)
                        '\u0010' -> b1 = w1_2.M(header, parcel)
                        '\u0012' -> b2 = w1_2.M(header, parcel)
                        '\u0015' -> {
                            // Example: a size of 4 followed by the int 1 gives true and the int 0
                            // gives false. A size of 0 leaves b3 null, so this field has three
                            // states, unlike the plain booleans read with w1_2.M.
                            val size: Int = w1_2.S(header, parcel)
                            if (size != 0) {
                                // Width 4 matches the single readInt that follows.
                                w1_2.Z(parcel, size, 4)
                                b3 = parcel.readInt() != 0
                            } else {
                                b3 = null
                            }
                        }
                        '\u0016' -> num9 = w1_2.Q(header, parcel)
                        '\u0017' -> list = w1_2.r(header, parcel)
                        '\u0019' -> s7 = w1_2.p(header, parcel)
                        '\u001a' -> s8 = w1_2.p(header, parcel)
                        '\u001b' -> s9 = w1_2.p(header, parcel)
                        '\u001c' -> b4 = w1_2.M(header, parcel)
                        '\u001d' -> num10 = w1_2.Q(header, parcel)
                        '\u001e' -> num11 = w1_2.P(header, parcel)
                        '\u001f' -> s10 = w1_2.p(header, parcel)
                        '\u0020' -> num12 = w1_2.P(header, parcel)
                        '\"' -> num13 = w1_2.Q(header, parcel)
                        '#' -> s11 = w1_2.p(header, parcel)
                        '$' -> s12 = w1_2.p(header, parcel)
                        '%' -> num14 = w1_2.Q(header, parcel)
                        '&' -> num15 = w1_2.P(header, parcel)
                        else -> w1_2.V(header, parcel)
                    }
                }
                w1_2.x(end, parcel)
                // Arguments follow ascending id order, from id 2 up to id 38.
                return zzr(
                    s1,
                    s2,
                    s3,
                    s4,
                    num1,
                    num2,
                    s5,
                    num4,
                    num5,
                    num6,
                    s6,
                    num7,
                    num8,
                    b1,
                    b2,
                    b3,
                    num9,
                    list,
                    s7,
                    s8,
                    s9,
                    b4,
                    num10,
                    num11,
                    s10,
                    num12,
                    num13,
                    s11,
                    s12,
                    num14,
                    num15
                )
            }
            13 -> {
                var end = w1_2.X(parcel)
                var b1 = false
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header.toChar()) {
                        '\u0001' -> b1 = w1_2.M(header, parcel)
                        else -> w1_2.V(header, parcel)
                    }
                }
                w1_2.x(end, parcel)
                // A missing id 1 gives AdManagerAdViewOptions(false).
                return AdManagerAdViewOptions(b1)
            }
            14 -> {
                var end = w1_2.X(parcel)
                var b1 = false
                var iBinder: IBinder? = null
                var iBinder2: IBinder? = null
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    // Ids 2 and 3 each read an IBinder with w1_2.O; either may stay null when its
                    // id is absent.
                    when (header.toChar()) {
                        '\u0001' -> b1 = w1_2.M(header, parcel)
                        '\u0002' -> iBinder = w1_2.O(header, parcel)
                        '\u0003' -> iBinder2 = w1_2.O(header, parcel)
                        else -> w1_2.V(header, parcel)
                    }
                }
                w1_2.x(end, parcel)
                // Arguments follow id order 1, 2, 3.
                return PublisherAdViewOptions(b1, iBinder, iBinder2)
            }
            15 -> {
                var end = w1_2.X(parcel)
                var s1: String? = null
                var b1 = false
                var b2 = false
                var b3 = false
                var b4 = false
                var b5 = false
                var b6 = false
                var f: Float = 0f
                var num: Int = 0
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    // Id 1 has no case. Id 6 is the only float, read with w1_2.N, and f starts at
                    // 0f rather than null.
                    when (header.toChar()) {
                        '\u0002' -> b1 = w1_2.M(header, parcel)
                        '\u0003' -> b2 = w1_2.M(header, parcel)
                        '\u0004' -> s1 = w1_2.p(header, parcel)
                        '\u0005' -> b3 = w1_2.M(header, parcel)
                        '\u0006' -> f = w1_2.N(header, parcel)
                        '\u0007' -> num = w1_2.P(header, parcel)
                        '\u0008' -> b4 = w1_2.M(header, parcel)
                        '\u0009' -> b5 = w1_2.M(header, parcel)
                        '\u000a' -> b6 = w1_2.M(header, parcel)
                        else -> w1_2.V(header, parcel)
                    }
                }
                w1_2.x(end, parcel)
                // Arguments follow id order 2 to 10; s1 comes from id 4 and sits third.
                return zzl(b1, b2, s1, b3, f, num, b4, b5, b6)
            }
            16 -> {
                var end = w1_2.X(parcel)
                var num = 0
                var num2 = 0
                var intent: Intent? = null
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header.toChar()) {
                        '\u0001' -> num = w1_2.P(header, parcel)
                        '\u0002' -> num2 = w1_2.P(header, parcel)
                        '\u0003' -> intent = w1_2.o(parcel, header, Intent.CREATOR) as Intent?
                        else -> w1_2.V(header, parcel)
                    }
                }
                w1_2.x(end, parcel)
                // Arguments follow ids 1, 2, 3.
                return zaa(num, num2, intent)
            }
            17 -> {
                var end = w1_2.X(parcel)
                var list: ArrayList<String>? = null
                var s1: String? = null
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header.toChar()) {
                        '\u0001' -> list = w1_2.r(header, parcel)
                        '\u0002' -> s1 = w1_2.p(header, parcel)
                        else -> w1_2.V(header, parcel)
                    }
                }
                w1_2.x(end, parcel)
                // Arguments run id 2 then id 1: the string before the list.
                return zag(s1, list)
            }
            18 -> {
                var end = w1_2.X(parcel)
                var num = 0
                var payload: zat? = null
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header.toChar()) {
                        '\u0001' -> num = w1_2.P(header, parcel)
                        '\u0002' -> {
                            payload = w1_2.o(
                                parcel,
                                header,
                                zat.CREATOR
                            ) as zat?
                        }
                        else -> w1_2.V(header, parcel)
                    }
                }
                w1_2.x(end, parcel)
                // The int comes from id 1 and the zat from id 2; a missing id 2 leaves the payload
                // null.
                return zai(num, payload)
            }
            19 -> {
                var end = w1_2.X(parcel)
                var num = 0
                var connectionResult: ConnectionResult? = null
                var response: zav? = null
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header.toChar()) {
                        '\u0001' -> num = w1_2.P(header, parcel)
                        '\u0002' -> connectionResult = w1_2.o(
                            parcel,
                            header,
                            ConnectionResult.CREATOR
                        ) as ConnectionResult?
                        '\u0003' -> response = w1_2.o(
                            parcel,
                            header,
                            zav.CREATOR
                        ) as zav?
                        else -> w1_2.V(header, parcel)
                    }
                }
                w1_2.x(end, parcel)
                // Arguments follow ids 1, 2, 3. The ConnectionResult and the zav come from their
                // own CREATORs and stay null when absent.
                return zak(num, connectionResult, response)
            }
            20 -> {
                var end = w1_2.X(parcel)
                var s1: String? = null
                var s2: String? = null
                var s3: String? = null
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header.toChar()) {
                        '\u0001' -> s1 = w1_2.p(header, parcel)
                        '\u0002' -> s2 = w1_2.p(header, parcel)
                        '\u0003' -> s3 = w1_2.p(header, parcel)
                        else -> w1_2.V(header, parcel)
                    }
                }
                w1_2.x(end, parcel)
                // Three strings at ids 1 to 3, passed in that order.
                return zza(s1, s2, s3)
            }
            21 -> {
                var end = w1_2.X(parcel)
                var s1: String? = null
                var s2: String? = null
                var s3: String? = null
                var s4: String? = null
                var s5: String? = null
                var s6: String? = null
                var s7: String? = null
                var intent: Intent? = null
                var iBinder: IBinder? = null
                var bundle: Bundle? = null
                var b1 = false
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    // Ids 2 to 8 are strings, 9 an Intent, 10 an IBinder, 11 a boolean and 12 a
                    // Bundle; id 1 has no case.
                    when (header.toChar()) {
                        '\u0002' -> s1 = w1_2.p(header, parcel)
                        '\u0003' -> s2 = w1_2.p(header, parcel)
                        '\u0004' -> s3 = w1_2.p(header, parcel)
                        '\u0005' -> s4 = w1_2.p(header, parcel)
                        '\u0006' -> s5 = w1_2.p(header, parcel)
                        '\u0007' -> s6 = w1_2.p(header, parcel)
                        '\u0008' -> s7 = w1_2.p(header, parcel)
                        '\u0009' -> intent = w1_2.o(
                            parcel,
                            header,
                            Intent.CREATOR
                        ) as Intent?
                        '\u000a' -> iBinder = w1_2.O(header, parcel)
                        '\u000b' -> b1 = w1_2.M(header, parcel)
                        '\u000c' -> bundle = w1_2.j(header, parcel)
                        else -> w1_2.V(header, parcel)
                    }
                }
                w1_2.x(end, parcel)
                // Arguments follow id order 2 to 12.
                return zzc(
                    s1,
                    s2,
                    s3,
                    s4,
                    s5,
                    s6,
                    s7,
                    intent,
                    iBinder,
                    b1,
                    bundle
                )
            }
            22 -> {
                var end = w1_2.X(parcel)
                var b1 = false
                var b2 = false
                var iBinder: IBinder? = null
                var iBinder2: IBinder? = null
                var iBinder3: IBinder? = null
                var iBinder4: IBinder? = null
                var iBinder5: IBinder? = null
                var s1: String? = null
                var num: Int = 0
                var num2: Int = 0
                var overlayData: zzc? = null
                var iBinder6: IBinder? = null
                var iBinder7: IBinder? = null
                var s2: String? = null
                var s3: String? = null
                var iBinder8: IBinder? = null
                var iBinder9: IBinder? = null
                var versionInfoParcel: VersionInfoParcel? = null
                var s4: String? = null
                var options: zzl? = null
                var s5: String? = null
                var s6: String? = null
                var s7: String? = null
                var num3: Long = 0
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    // Ids 1, 15 and 20 to 23 have no case. Id 2 holds a zzc and id 17 a zzl, the
                    // classes that branches 21 and 15 build, read here through their CREATORs.
                    // Nine ids hold IBinders, so a shifted id on the writing side can pass the
                    // wrong binder without any type error.
                    when (header.toChar()) {
                        '\u0002' -> overlayData = w1_2.o(parcel, header, zzc.CREATOR) as zzc?
                        '\u0003' -> iBinder = w1_2.O(header, parcel)
                        '\u0004' -> iBinder2 = w1_2.O(header, parcel)
                        '\u0005' -> iBinder3 = w1_2.O(header, parcel)
                        '\u0006' -> iBinder4 = w1_2.O(header, parcel)
                        '\u0007' -> s1 = w1_2.p(header, parcel)
                        '\u0008' -> b1 = w1_2.M(header, parcel)
                        '\u0009' -> s2 = w1_2.p(header, parcel)
                        '\u000a' -> iBinder5 = w1_2.O(header, parcel)
                        '\u000b' -> num = w1_2.P(header, parcel)
                        '\u000c' -> num2 = w1_2.P(header, parcel)
                        '\u000d' -> s3 = w1_2.p(header, parcel)
                        '\u000e' -> versionInfoParcel = w1_2.o(
                            parcel,
                            header,
                            VersionInfoParcel.CREATOR
                        ) as VersionInfoParcel?
                        '\u0010' -> s4 = w1_2.p(header, parcel)
                        '\u0011' -> options = w1_2.o(parcel, header, zzl.CREATOR) as zzl?
                        '\u0012' -> iBinder6 = w1_2.O(header, parcel)
                        '\u0013' -> s5 = w1_2.p(header, parcel)
                        '\u0018' -> s6 = w1_2.p(header, parcel)
                        '\u0019' -> s7 = w1_2.p(header, parcel)
                        '\u001a' -> iBinder7 = w1_2.O(header, parcel)
                        '\u001b' -> iBinder8 = w1_2.O(header, parcel)
                        '\u001c' -> iBinder9 = w1_2.O(header, parcel)
                        '\u001d' -> b2 = w1_2.M(header, parcel)
                        '\u001e' -> num3 = w1_2.Q(header, parcel)
                        else -> w1_2.V(header, parcel)
                    }
                }
                w1_2.x(end, parcel)
                // Arguments follow ascending id order from 2 to 30, skipping the unhandled ids.
                return AdOverlayInfoParcel(
                    overlayData,
                    iBinder,
                    iBinder2,
                    iBinder3,
                    iBinder4,
                    s1,
                    b1,
                    s2,
                    iBinder5,
                    num,
                    num2,
                    s3,
                    versionInfoParcel,
                    s4,
                    options,
                    iBinder6,
                    s5,
                    s6,
                    s7,
                    iBinder7,
                    iBinder8,
                    iBinder9,
                    b2,
                    num3
                )
            }
            23 -> {
                var end = w1_2.X(parcel)
                var s: String? = null
                var num = 0
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header.toChar()) {
                        '\u0001' -> s = w1_2.p(header, parcel)
                        '\u0002' -> num = w1_2.P(header, parcel)
                        else -> w1_2.V(header, parcel)
                    }
                }
                w1_2.x(end, parcel)
                // The string from id 1 comes first and the int from id 2 second.
                return zzba(s, num)
            }
            24 -> {
                // Hands the parcel to the MediaItem Parcel constructor; no header loop runs here.
                return MediaItem(parcel)
            }
            25 -> {
                // Reads with the framework MediaDescription.CREATOR and then builds a
                // MediaDescriptionCompat from the element. If that creator returns null, this
                // branch returns null.
                val s: Any? = MediaDescription.CREATOR.createFromParcel(parcel)
                if (s != null) {
                    val element: MediaDescription =
                        s as MediaDescription
                    val id = a_2.g(element)
                    val text1 = a_2.i(element)
                    val text2 = a_2.h(element)
                    val text3 = a_2.c(element)
                    val bitmap = a_2.e(element)
                    val uri = a_2.f(element)
                    // The extras Bundle goes through b_2.a only when non-null. A null extras
                    // Bundle stays null, and the URI lookup below then yields null through the
                    // safe call.
                    var bundle: Bundle? = a_2.d(element)
                    if (bundle != null) {
                        bundle = b_2.a(bundle)
                    }
                    // A MEDIA_URI entry in the extras takes priority over the URI from
                    // android.support.v4.media.b_2.a further down.
                    val parcelUri = bundle?.getParcelable<Parcelable>(
                        "android.support.v4.media.description.MEDIA_URI"
                    ) as Uri?
                    if (parcelUri != null) {
                        // bundle!! holds because parcelUri can only be non-null if the safe call
                        // above ran on a non-null bundle. Example: extras holding only MEDIA_URI
                        // and NULL_BUNDLE_FLAG have size 2 and become null. Extras with a third
                        // key keep that key and lose the other two.
                        if (bundle!!.containsKey("android.support.v4.media.description.NULL_BUNDLE_FLAG") &&
                            bundle.size() == 2
                        ) {
                            bundle = null
                        } else {
                            // Both keys are removed so they do not reach the compat extras;
                            // removing a key that is not there leaves the Bundle unchanged.
                            bundle.remove("android.support.v4.media.description.MEDIA_URI")
                            bundle.remove("android.support.v4.media.description.NULL_BUNDLE_FLAG")
                        }
                    }
                    // Without a MEDIA_URI entry, the URI comes from android.support.v4.media.b_2.a
                    // on the element.
                    val mediaUri: Uri? = parcelUri ?: android.support.v4.media.b_2.a(element)
                    val mediaDescriptionCompat = MediaDescriptionCompat(
                        id,
                        text1,
                        text2,
                        text3,
                        bitmap,
                        uri,
                        bundle,
                        mediaUri,
                    )
                    mediaDescriptionCompat.i = (element)
                    return mediaDescriptionCompat
                }
                // Reached only when the framework creator returned null.
                return null
            }
            26 -> {
                // Hands the parcel to the MediaMetadataCompat Parcel constructor.
                return MediaMetadataCompat(parcel)
            }
            27 -> {
                // There is no header loop here: the style int and then the rating float are read
                // raw, so the parcel must hold them in this order at its current position.
                val ratingStyle: Int = parcel.readInt()
                val rating: Float = parcel.readFloat()
                return RatingCompat(ratingStyle, rating)
            }
            28 -> {
                // Hands the parcel to the ActivityResult Parcel constructor.
                return ActivityResult(parcel)
            }
            else -> {
                // The sender must be present; a null from readParcelable ends in a
                // NullPointerException from !!.
                val sender = parcel.readParcelable<Parcelable>(IntentSender::class.java.classLoader)!! as IntentSender
                // The fill-in Intent may be null and is read with Intent's class loader.
                val fillInIntent = parcel.readParcelable<Intent>(Intent::class.java.classLoader)
                // The two ints follow the two parcelables, the flags mask first and then the flag
                // values.
                val flagsMask = parcel.readInt()
                val flagsValues = parcel.readInt()
                return IntentSenderRequest(sender, fillInIntent, flagsMask, flagsValues)
            }
        }
    }

    /**
     * Must map type to the same class as createFromParcel, so the array can hold what that branch
     * returns. Every slot starts null, and size goes straight to arrayOfNulls, which throws for a
     * negative size.
     */
    override fun newArray(size: Int): Array<out Any?> {
        // Any type outside 0 to 28 ends in the IntentSenderRequest array, as in createFromParcel.
        when (type) {
            0 -> {
                return arrayOfNulls<PlaceReport>(size)
            }
            1 -> {
                return arrayOfNulls<DrmInitData>(size)
            }
            2 -> {
                return arrayOfNulls<zzaf>(size)
            }
            3 -> {
                return arrayOfNulls<zzah>(size)
            }
            4 -> {
                return arrayOfNulls<zzao>(size)
            }
            5 -> {
                return arrayOfNulls<zzbe>(size)
            }
            6 -> {
                return arrayOfNulls<zzbg>(size)
            }
            7 -> {
                return arrayOfNulls<zzog>(size)
            }
            8 -> {
                return arrayOfNulls<zzol>(size)
            }
            9 -> {
                return arrayOfNulls<zzon>(size)
            }
            10 -> {
                return arrayOfNulls<zzop>(size)
            }
            11 -> {
                return arrayOfNulls<zzpk>(size)
            }
            12 -> {
                return arrayOfNulls<zzr>(size)
            }
            13 -> {
                return arrayOfNulls<AdManagerAdViewOptions>(size)
            }
            14 -> {
                return arrayOfNulls<PublisherAdViewOptions>(size)
            }
            15 -> {
                return arrayOfNulls<zzl>(size)
            }
            16 -> {
                return arrayOfNulls<zaa>(size)
            }
            17 -> {
                return arrayOfNulls<zag>(size)
            }
            18 -> {
                return arrayOfNulls<zai>(size)
            }
            19 -> {
                return arrayOfNulls<zak>(size)
            }
            20 -> {
                return arrayOfNulls<zza>(size)
            }
            21 -> {
                return arrayOfNulls<zzc>(size)
            }
            22 -> {
                return arrayOfNulls<AdOverlayInfoParcel>(size)
            }
            23 -> {
                return arrayOfNulls<zzba>(size)
            }
            24 -> {
                return arrayOfNulls<MediaItem>(size)
            }
            25 -> {
                // Typed to MediaDescriptionCompat even though branch 25 first reads a framework
                // MediaDescription, because the compat object is what that branch returns.
                return arrayOfNulls<MediaDescriptionCompat>(size)
            }
            26 -> {
                return arrayOfNulls<MediaMetadataCompat>(size)
            }
            27 -> {
                // Matches branch 27, which builds RatingCompat from a raw int and float.
                return arrayOfNulls<RatingCompat>(size)
            }
            28 -> {
                return arrayOfNulls<ActivityResult>(size)
            }
            else -> {
                // Fallback matching the else branch of createFromParcel.
                return arrayOfNulls<IntentSenderRequest>(size)
            }
        }
    }
}
