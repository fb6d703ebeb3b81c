/*
 * Collects unrelated callbacks in one class whose integer kind selects the measurement value get()
 * returns, with one shared instance for each kind from 0 to 9 in the companion. The other members
 * ignore kind. They choose an asynchronous or synchronous MediaCodec adapter by API level and
 * supply an edit-text preference summary. They also build the Room database once under a lock,
 * wrap named Firebase components so that creating each one is traced, and log success or failure
 * through the registered trees.
 */
package app.helper

import android.content.Context
import android.text.TextUtils
import android.util.Log

import androidx.preference.EditTextPreference
import androidx.preference.Preference

import callback.DbCallback
import callbacks.SimpleCallback
import androidx.cardview.widget.CardView as CardDelegate
import com.google.android.exoplayer2.mediacodec.DefaultMediaCodecAdapterFactory
import com.google.android.exoplayer2.mediacodec.MediaCodecAdapter as CodecAdapter
import com.google.android.exoplayer2.mediacodec.MediaCodecAdapter.Factory as CodecAdapterFactory
import com.google.android.exoplayer2.mediacodec.MediaCodecAdapter.Configuration as CodecConfiguration
import com.google.android.exoplayer2.mediacodec.SynchronousMediaCodecAdapter
import com.google.firebase.components.Component as RegisteredComponent
import com.google.firebase.components.ComponentFactory
import com.google.firebase.tracing.FirebaseTrace
import com.bumptech.glide.load.Option.CacheKeyUpdater as DigestUpdater
import listeners.ResultListener
import logging.LoggerRegistry
import app.core.logging.DelegateHolder
import com.google.android.exoplayer2.util.Util as BuildInfo
import com.google.android.exoplayer2.util.MimeTypes as MimeTypeHelper
import values.ValueCallback

import com.google.android.gms.internal.measurement.H3_2
import com.google.android.gms.internal.measurement.J3_2
import com.google.android.gms.internal.measurement.R2_2
import com.google.android.gms.internal.measurement.S2_2
import com.google.android.gms.internal.measurement.T2_2
import com.google.android.gms.internal.measurement.U2_2
import com.google.android.gms.internal.measurement.W2_2
import com.google.android.gms.internal.measurement.W3_2
import com.google.android.gms.internal.measurement.X3_2
import com.google.android.gms.internal.measurement.Y3
import com.google.android.gms.internal.measurement.f4_2
import com.google.android.gms.internal.measurement.g4_2
import com.google.android.gms.internal.measurement.h4_2
import com.google.android.gms.internal.measurement.m3_2
import com.google.android.gms.internal.measurement.n3
import com.google.android.gms.internal.measurement.o3_2
import com.google.android.gms.internal.measurement.v3_2
import com.google.android.gms.internal.measurement.w3_2
import com.google.android.gms.internal.measurement.x3_2
import com.google.firebase.components.ComponentRegistrar
import com.brisafen.albumhelper.CoreApplication
import com.callevex.collage.data.database.WatchLayoutRMDatabase

import java.io.IOException
import java.io.Serializable
import java.security.MessageDigest
import tree.LogTree

/**
 * Shared implementation of several factories and callbacks; [kind] selects which
 * measurement value [get] supplies.
 */
class ComponentConfig(@JvmField val kind: Int) :
    java.util.function.Supplier<Any>,
    Preference.SummaryProvider<Preference>,
    DigestUpdater<Any?>,
    CodecAdapterFactory,
    ResultListener,
    ValueCallback,
    SimpleCallback {

    /**
     * Kinds 0, 2 and 3 return Int, kind 1 returns Long and kinds 4 to 8 return Boolean. Any other
     * kind, such as the 9 of SIXTH_BOOLEAN_FLAG_SUPPLIER, also returns Boolean. A stored value of
     * another type makes its cast throw ClassCastException.
     */
    override fun get(): Any = when (this.kind) {
        // FlagRegistry.flags and the holder are evaluated and their results dropped before the
        // value is read. toInt then keeps only the low 32 bits, so 4294967298 becomes 2.
        0 -> {
            FlagRegistry.flags
            U2_2.b.get()
            (W2_2.x.b() as Long).toInt()
        }

        1 -> {
            FlagRegistry.flags
            U2_2.b.get()
            W2_2.j.b() as Long
        }

        2 -> {
            FlagRegistry.flags
            U2_2.b.get()
            (W2_2.r0.b() as Long).toInt()
        }

        3 -> {
            FlagRegistry.flags
            U2_2.b.get()
            (W2_2.v.b() as Long).toInt()
        }

        4 -> {
            FlagRegistry.flags
            m3_2.b.a.a as n3
            o3_2.a.b() as Boolean
        }

        5 -> {
            FlagRegistry.flags
            f4_2.b.a.a as g4_2
            h4_2.a.b() as Boolean
        }

        6 -> {
            FlagRegistry.flags
            W3_2.b.a.a as X3_2
            Y3.a.b() as Boolean
        }

        7 -> {
            FlagRegistry.flags
            H3_2.b.get()
            J3_2.g.b() as Boolean
        }

        8 -> {
            FlagRegistry.flags
            R2_2.b.a.a as S2_2
            T2_2.a.b() as Boolean
        }

        else -> {
            // Unlike every other branch, this one does not touch FlagRegistry.flags before reading
            // its value.
            v3_2.b.a.a as w3_2
            val booleanValue: Boolean = x3_2.a.b() as Boolean
            booleanValue
        }
    }

    /**
     * Nothing is written to the digest, so two different values of this option produce the same
     * cache key.
     */
    override fun update(
        bs: ByteArray,
        o: Any,
        digest: MessageDigest,
    ) {
    }

    @Throws(IOException::class)
    override fun createAdapter(configuration: CodecConfiguration): CodecAdapter {
        // API level 31 and above get the asynchronous adapter; every lower level gets the
        // synchronous one.
        if (BuildInfo.SDK_INT >= 31) {
            val trackType = MimeTypeHelper.getTrackType(
                configuration
                    .format.sampleMimeType
            )

            // Listed track types map to fixed labels. Values from 10000 up read as "custom
            // (10005)" for 10005, and any other unlisted value, such as 7 or -3, reads as "?".
            var trackTypeString = when (trackType) {
                -2 -> "none"

                -1 -> "unknown"

                0 -> "default"

                1 -> "audio"

                2 -> "video"

                3 -> "text"

                4 -> "image"

                5 -> "metadata"

                6 -> "camera motion"

                else ->
                    if (trackType >=
                        10000
                    ) (
                            "custom ("
                                    +
                                    trackType
                                    +
                                    ")"
                            )
                    else "?"
            }

            if (
                trackTypeString.isNotEmpty()
            ) {
                trackTypeString = (
                        "Creating an asynchronous MediaCodec adapter for track type "
                                +
                                trackTypeString
                        )
            } else {
                trackTypeString = "Creating an asynchronous MediaCodec adapter for track type "
            }

            // The log line is written before the adapter is created, so it appears even if
            // creation then throws.
            Log.i(
                "DMCodecAdapterFactory",
                trackTypeString
            )

            // The asynchronous adapter's factory and its two per-track thread suppliers are
            // package-private in ExoPlayer; its public default factory, forced asynchronous,
            // builds the same adapter for the track type.
            val factory = DefaultMediaCodecAdapterFactory().forceEnableAsynchronous()
            return factory.createAdapter(
                configuration
            )
        } else {
            // A new synchronous factory is built on each call and creates the adapter from the
            // same configuration.
            return SynchronousMediaCodecAdapter.Factory()
                .createAdapter(
                    configuration
                )
        }
    }

    override fun provideSummary(preference: Preference): CharSequence? {
        // The cast throws ClassCastException when this provider is attached to any other
        // preference type.
        val editTextPreference: EditTextPreference =
            preference as EditTextPreference

        // TextUtils.isEmpty treats null and "" alike. So an unset or cleared value shows string
        // resource 2131952315, resolved through the preference's own context, in place of the
        // text.
        return if (TextUtils.isEmpty(editTextPreference.text))
            editTextPreference.context
                .getString(
                    2131952315
                )
        else editTextPreference.text
    }

    fun initDatabase(application: CoreApplication) {
        // The first check skips the lock once the database exists. The second check, inside the
        // lock on this instance, stops two callers that both saw null from each building a
        // database.
        if (
            WatchLayoutRMDatabase.instance
            ==
            null
        ) {
            synchronized(
                this
            ) {
                if (
                    WatchLayoutRMDatabase.instance
                    ==
                    null
                ) {
                    // The application context is used so the database does not keep a
                    // shorter-lived context alive.
                    val applicationContext: Context = application.applicationContext
                    val builder = androidx.room.Room.databaseBuilder(
                        applicationContext,
                        WatchLayoutRMDatabase::class.java,
                        "watch_layout_rm_db"
                    )
                    builder.addCallback(
                        DbCallback(
                            12
                        )
                    )
                    // Without this, Room throws IllegalStateException whenever a query runs on the
                    // main thread.
                    builder.allowMainThreadQueries()
                    // The instance is stored only after the callback and options are set, because
                    // build fixes the configuration.
                    WatchLayoutRMDatabase.instance = builder.build() as WatchLayoutRMDatabase
                }
            }
        }
    }

    override fun onEvent() {
    }

    override fun onValue(
        index: Int,
        value: Serializable?,
    ) {
    }

    /**
     * Returns a list with the same length and order as the registrar's components. Named
     * components are replaced by wrapped copies; unnamed ones are added unchanged.
     */
    fun buildComponents(registrar: ComponentRegistrar): List<RegisteredComponent<*>> {
        val components = ArrayList<RegisteredComponent<*>>()

        for (
        component in
        registrar.components as List<RegisteredComponent<Any?>>
        ) {
            val name =
                component.name

            if (name
                !=
                null
            ) {
                // Component's constructor is private: withFactory keeps every other field. The task
                // traces the name around the component's own factory.
                val task = ComponentFactory<Any?> { container ->
                    FirebaseTrace.pushTrace(name)
                    // The finally block pops the trace even when the wrapped factory throws, so
                    // each push has a matching pop and the exception still propagates.
                    try {
                        (component.factory as ComponentFactory<Any?>).create(container)
                    } finally {
                        FirebaseTrace.popTrace()
                    }
                }
                // Only the copy goes into the result; a component named "a" now pushes "a" each
                // time its instance is created.
                components.add(
                    component.withFactory(task)
                )
            } else {
                components.add(
                    component
                )
            }
        }

        return components
    }

    override fun onFail(e: Exception) {
        // The fixed text is built once, on the first pass of the loop, and goes to every
        // registered tree at level 3; with no trees, nothing is logged.
        if (LogTree.isLoggable()) {
            val trees = LoggerRegistry.trees
            var message: String? = null
            for (tree in trees) {
                if (message == null) {
                    if (LogTree.isLoggable()) {
                        message = "onFail: "
                    }
                }
                tree.log(3, message, null)
            }
        }
    }

    override fun onSuccess() {
        // Follows the same logging pattern as onFail with its own text, and logs only while
        // LogTree.isLoggable is true.
        if (LogTree.isLoggable()) {
            val trees = LoggerRegistry.trees
            var message: String? = null
            for (tree in trees) {
                if (message == null) {
                    if (LogTree.isLoggable()) {
                        message = "onSuccess: "
                    }
                }
                tree.log(3, message, null)
            }
        }
    }

    // Updates the background's elevation and recomputes the card's shadow padding. The drawable
    // and the shadow-padding maths are package-private in androidx.cardview, whose public
    // setMaxCardElevation runs this same update.
    fun applyCardElevation(
        delegate: CardDelegate,
        elevation: Float
    ) {
        delegate.maxCardElevation = elevation
    }

    companion object {
        /**
         * Starts null and is not assigned anywhere in this class.
         */
        @JvmField
        var instance: ComponentConfig? = null

        /**
         * Each constant is a shared supplier bound to one kind; its name gives the type get()
         * returns for that kind.
         */
        @JvmField
        val INT_FLAG_SUPPLIER = ComponentConfig(0)

        @JvmField
        val LONG_FLAG_SUPPLIER = ComponentConfig(1)

        @JvmField
        val SECOND_INT_FLAG_SUPPLIER = ComponentConfig(2)

        @JvmField
        val THIRD_INT_FLAG_SUPPLIER = ComponentConfig(3)

        @JvmField
        val BOOLEAN_FLAG_SUPPLIER = ComponentConfig(4)

        @JvmField
        val SECOND_BOOLEAN_FLAG_SUPPLIER = ComponentConfig(5)

        @JvmField
        val THIRD_BOOLEAN_FLAG_SUPPLIER = ComponentConfig(6)

        @JvmField
        val FOURTH_BOOLEAN_FLAG_SUPPLIER = ComponentConfig(7)

        @JvmField
        val FIFTH_BOOLEAN_FLAG_SUPPLIER = ComponentConfig(8)

        /**
         * Kind 9 falls to the else branch of get(), which returns a Boolean read without touching
         * FlagRegistry.flags.
         */
        @JvmField
        val SIXTH_BOOLEAN_FLAG_SUPPLIER = ComponentConfig(9)
    }
}
