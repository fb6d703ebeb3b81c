/*
 * Bundles four untyped slots, first, second, third and flag, which each constructor fills with a
 * different set of collaborators. Every method casts the slots to the types that one particular
 * constructor or setup stores, so calling a method on a holder filled for another role fails with
 * a ClassCastException or NullPointerException. Roles seen here include a cached string
 * preference, a database open configuration, a disk cache editor, a connectivity watcher, a
 * guarded Glide registry builder, a messaging auto-init switch and a per-id output cache. flag
 * means something different in each role.
 */
package app.db

import android.content.Context
import android.content.SharedPreferences
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.opengl.Matrix
import android.os.BaseBundle
import android.os.Binder
import android.os.Trace
import android.util.Log
import android.util.SparseArray
import app.cache.DiskCache.CacheEntry
import app.cache.DiskCache
import app.common.ApiClient
import app.events.Subscriber
import app.events.bus.EventBus
import app.helper.Preferences
import app.lazy.LazyValue
import app.network.DefaultNetworkCallback
import app.registry.RegistryFactory
import app.supplier.Supplier
import billing.BillingCallbacks
import com.bumptech.glide.Glide
import com.bumptech.glide.manager.p_2
import com.google.android.gms.internal.ads.CM
import com.google.android.gms.internal.ads.Cy
import com.google.android.gms.internal.ads.FM
import com.google.android.gms.internal.ads.G6_2
import com.google.android.gms.internal.ads.IM
import com.google.android.gms.internal.ads.O1_2
import com.google.android.gms.internal.ads.O_2
import com.google.android.gms.internal.ads.Q1_2
import com.google.android.gms.internal.ads.Z_2
import com.google.android.gms.internal.ads.ay
import com.google.android.gms.internal.ads.e3_2
import com.google.android.gms.internal.ads.ey
import com.google.android.gms.internal.ads.g0_2
import com.google.android.gms.internal.ads.gy
import com.google.android.gms.internal.ads.k8_2
import com.google.android.gms.internal.ads.vr
import com.google.android.gms.internal.ads.xM
import com.google.android.gms.internal.ads.yM
import com.google.android.gms.internal.ads.zzaqd
import com.google.android.gms.internal.play_billing.B_2
import com.google.firebase.messaging.FirebaseMessaging
import java.io.File
import java.io.IOException
import java.util.Arrays
import java.util.Objects
import app.common.Preconditions

// Shared holder; what each field holds depends on the constructor that was used.
class ResourceHolder : Supplier, p_2, O_2, FM {
    @JvmField
    var third: Any? = null

    @JvmField
    var second: Any? = null

    @JvmField
    var first: Any? = null

    @JvmField
    var flag: Boolean = false

    /**
     * Rejects a null Preferences and an empty key up front, so getStoredValue and setStoredValue
     * can cast both slots without checks. first and flag start unset, so the first read goes to
     * storage.
     */
    constructor(preferences: Preferences, key: String) {
        Objects.requireNonNull(preferences)
        third = preferences
        Preconditions.checkNotEmpty(key)
        second = key
    }

    constructor(context: Context, name: String?, callback: DatabaseCallback, useNoBackupDirectory: Boolean) {
        first = context
        second = name
        third = callback
        flag = useNoBackupDirectory
    }

    constructor(output: O_2, factory: O1_2) {
        first = output
        second = factory
        third = SparseArray<Q1_2>()
    }

    constructor(request: zzaqd) {
        flag = false
        first = null
        second = null
        third = request
    }

    constructor(value: Any?, listener: e3_2) {
        flag = false
        first = value
        second = listener
        third = null
    }

    /**
     * second holds a per-value marker array only when the entry is not yet readable. getFile
     * writes index 0 of it under that same condition, so the two checks must stay in step.
     */
    constructor(cache: DiskCache, entry: CacheEntry) {
        third = cache
        first = entry
        second = if (entry.readable) null else BooleanArray(cache.valueCount)
    }

    constructor()

    /**
     * Forwards to the wrapped output first. If x was ever called with a type other than 3, every
     * cached Q1_2 then gets i set to true.
     */
    override fun U1() {
        (first as O_2).U1()
        if (flag) {
            val outputs = third as SparseArray<*>
            for (i in 0 until outputs.size()) {
                (outputs.valueAt(i) as Q1_2).i = true
            }
        }
    }

    /**
     * Unregisters the callback held in third, the same one that b registers.
     */
    override fun a() {
        ((second as LazyValue).get() as ConnectivityManager).unregisterNetworkCallback(third as DefaultNetworkCallback)
    }

    /**
     * flag records whether a network was active at registration time. A RuntimeException during
     * registration makes this return false instead of throwing, and the failure is logged only
     * when the tag allows warnings (level 5).
     */
    override fun b(): Boolean {
        val supplier = second as LazyValue
        flag = (supplier.get() as ConnectivityManager).activeNetwork != null
        return try {
            (supplier.get() as ConnectivityManager).registerDefaultNetworkCallback(third as DefaultNetworkCallback)
            true
        } catch (e: RuntimeException) {
            if (Log.isLoggable("ConnectivityMonitor", 5)) {
                Log.w("ConnectivityMonitor", "Failed to register callback", e)
            }
            false
        }
    }

    /**
     * Passes false to DiskCache.completeEdit, marking this edit as unsuccessful.
     */
    @Throws(IOException::class)
    fun abort() {
        DiskCache.completeEdit(third as DiskCache, this, false)
    }

    /**
     * Builds one xM per track index from 0 up to group.a, so formatSupport needs at least group.a
     * entries and third must hold an IntArray with index i. Items start in an array of 4 and are
     * copied into a larger one whenever ay.d returns a capacity above the current size. gy.x then
     * receives the filled count and the array.
     */
    override fun d(i: Int, group: k8_2, formatSupport: IntArray): Cy {
        val selector = second as CM
        val config = yM(first as IM, selector)
        val mode = (third as IntArray)[i]
        val empty: ey = gy.b
        vr.r(4, "initialCapacity")
        var items = arrayOfNulls<Any>(4)
        var trackIndex = 0
        var size = 0
        while (trackIndex < group.a) {
            val track = xM(i, group, trackIndex, selector, formatSupport[trackIndex], flag, config)
            val capacity = items.size
            val newSize = size + 1
            val expanded = ay.d(capacity, newSize)
            if (expanded > capacity) {
                items = Arrays.copyOf(items, expanded)
            }
            items[size] = track
            trackIndex++
            size = newSize
        }
        return gy.x(size, items)
    }

    /**
     * Only the editor recorded on the entry may fetch its file; any other caller gets
     * IllegalStateException. The whole body runs under the cache lock.
     */
    fun getFile(): File {
        synchronized(third as DiskCache) {
            val entry = first as CacheEntry
            if (entry.currentEditor !== this) {
                throw IllegalStateException()
            }
            if (!entry.readable) {
                (second as BooleanArray)[0] = true
            }
            val file = entry.dirtyFiles[0]
            (third as DiskCache).directory.mkdirs()
            return file
        }
    }

    override fun g(z: Z_2) {
        (first as O_2).g(z)
    }

    @Suppress("UNCHECKED_CAST")
    override fun get(): Any? {
        // flag is true only while createRegistry runs, so a reentrant call from inside it throws
        // instead of recursing.
        if (flag) {
            throw IllegalStateException("Recursive Registry initialization! In your AppGlideModule and LibraryGlideModules, Make sure you're using the provided Registry rather calling glide.getRegistry()!")
        }
        Trace.beginSection("Glide registry")
        flag = true
        try {
            return RegistryFactory.createRegistry(first as Glide, second as List<Nothing>, third as B_2)
        } finally {
            flag = false
            Trace.endSection()
        }
    }

    @Synchronized
    fun initialize() {
        // Does its work once per holder, because flag is set only after the first outcome is
        // stored.
        if (flag) {
            return
        }
        second = readEnabled()
        // When neither a saved nor a manifest choice exists, a BillingCallbacks(4) handler is
        // subscribed on the bus's default executor.
        if (second == null) {
            val handler = BillingCallbacks(4)
            val bus = (first as Subscriber) as EventBus
            bus.subscribe(bus.defaultExecutor, handler)
        }
        flag = true
    }

    @Synchronized
    fun isEnabled(): Boolean {
        initialize()
        // An explicit choice from readEnabled wins; null falls back to the app's data-collection
        // default.
        val enabled = second as Boolean?
        return enabled ?: (third as FirebaseMessaging).a.isDataCollectionEnabled()
    }

    /**
     * Checks the saved preference first, then the manifest meta-data flag. Returns null when
     * neither is present or the package lookup fails, while a saved false comes back as false, not
     * null.
     */
    fun readEnabled(): Boolean? {
        val app = (third as FirebaseMessaging).a
        app.checkNotDeleted()
        val context = app.context
        val sharedPreferences = context.getSharedPreferences("com.google.firebase.messaging", 0)
        if (sharedPreferences.contains("auto_init")) {
            return sharedPreferences.getBoolean("auto_init", false)
        }
        try {
            val packageManager: PackageManager? = context.packageManager
            if (packageManager != null) {
                // The 128 flag asks for meta-data, which the next lines read.
                val applicationInfo: ApplicationInfo? = packageManager.getApplicationInfo(context.packageName, 128)
                if (applicationInfo != null) {
                    val metaData: BaseBundle? = applicationInfo.metaData
                    if (metaData != null && metaData.containsKey("firebase_messaging_auto_init_enabled")) {
                        return applicationInfo.metaData.getBoolean("firebase_messaging_auto_init_enabled")
                    }
                }
            }
        } catch (e: PackageManager.NameNotFoundException) {
            // Falls through to the unset result.
        }
        return null
    }

    fun getStoredValue(): String? {
        // Reads the preference only on the first call. A missing key caches null, and later calls
        // return null without reading again.
        if (!flag) {
            flag = true
            first = (third as Preferences).getSharedPreferences().getString(second as String, null)
        }
        return first as String?
    }

    fun disconnect() {
        // third must be non-null or this throws. A second call does nothing because second is
        // cleared after disconnecting.
        synchronized(third!!) {
            val client: ApiClient? = second as G6_2?
            if (client != null) {
                client.disconnect()
                second = null
                Binder.flushPendingCommands()
                return
            }
        }
    }

    fun setStoredValue(value: String?) {
        val editor: SharedPreferences.Editor = (third as Preferences).getSharedPreferences().edit()
        editor.putString(second as String, value)
        // apply writes in the background, and first is updated at once so getStoredValue returns
        // the new value.
        editor.apply()
        first = value
    }

    @Suppress("UNCHECKED_CAST")
    override fun x(id: Int, type: Int): g0_2 {
        val output = first as O_2
        // Any type other than 3 bypasses the cache and sets flag, which makes U1 later mark the
        // cached Q1_2 entries.
        if (type != 3) {
            flag = true
            return output.x(id, type)
        }
        val outputs = third as SparseArray<Q1_2>
        // Type 3 results are cached per id. Calling x(5, 3) twice returns the same Q1_2, built
        // once around output.x(5, 3) and the factory in second.
        val existing = outputs.get(id)
        if (existing != null) {
            return existing
        }
        val created = Q1_2(output.x(id, 3), second as O1_2)
        outputs.put(id, created)
        return created
    }

    companion object {
        // Builds a rotation about the Y axis from the forward components of the source matrix.
        @JvmStatic
        fun extractYawRotation(out: FloatArray, source: FloatArray) {
            Matrix.setIdentityM(out, 0)
            // Reads column-major indices 10 and 8, the z and x parts of the third column, and
            // divides both by their length. With x = 1 and z = 0 the result has out[0] = 0, out[2]
            // = 1, out[8] = -1 and out[10] = 0. x and z must not both be zero.
            val z = source[10]
            val x = source[8]
            val length = Math.sqrt((x * x + z * z).toDouble()).toFloat()
            val cos = source[10] / length
            out[0] = cos
            val sin = source[8]
            out[2] = sin / length
            out[8] = -sin / length
            out[10] = cos
        }
    }
}
