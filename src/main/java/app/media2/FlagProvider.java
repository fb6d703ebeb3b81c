/*
 * Gathers many unrelated single-method roles into one class whose only state is an int kind fixed
 * at construction. Only get reads that kind: it switches on it to read one typed value through the
 * measurement flag classes, and every other method behaves the same for all instances. The DRM
 * methods work as a pair. getCryptoType and acquireSession both test Format.drmInitData, so clear
 * formats get 0 and a null session, while formats with init data get 1 and a session already in
 * the error state. The lifecycle methods are empty, so callers may invoke prepare, setPlayer and
 * release in any order or not at all.
 */
package app.media2;

import com.bumptech.glide.util.pool.FactoryPools;

import com.google.android.exoplayer2.drm.DrmSessionEventListener;

import com.google.android.exoplayer2.Format;

import com.google.android.exoplayer2.drm.ErrorStateDrmSession;

import app.helper.FlagRegistry;

import com.google.android.gms.dynamite.DynamiteModule;

import ads.monitor.ResultCallback;

import com.google.android.exoplayer2.drm.DrmSession;
import com.google.android.exoplayer2.drm.DrmSessionManager;

import app.core.logging.DelegateHolder;

import logging.LoggerRegistry;

import com.google.android.exoplayer2.analytics.PlayerId;

import com.google.gson.internal.ObjectConstructor;

import resolve.NameResolver;

import android.content.Context;
import android.media.MediaExtractor;
import android.media.MediaMetadataRetriever;
import android.os.Looper;
import android.os.ParcelFileDescriptor;

import com.google.android.exoplayer2.drm.UnsupportedDrmException;
import com.google.android.gms.internal.measurement.E3_2;
import com.google.android.gms.internal.measurement.G3_2;
import com.google.android.gms.internal.measurement.N3_2;
import com.google.android.gms.internal.measurement.O3_2;
import com.google.android.gms.internal.measurement.P3_2;
import com.google.android.gms.internal.measurement.U2_2;
import com.google.android.gms.internal.measurement.W2_2;
import com.google.android.gms.internal.measurement.s3_2;
import com.google.android.gms.internal.measurement.t3_2;
import com.google.android.gms.internal.measurement.u3_2;

import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;
import java.util.concurrent.ConcurrentSkipListMap;
import java.util.function.Supplier;

/**
 * Each instance acts as one strategy picked by kind. The shared constants cover kinds 17 through
 * 29 and differ only in what get returns.
 */
public final class FlagProvider implements ObjectConstructor<Object>, FactoryPools.Factory<Object>, DynamiteModule.VersionPolicy, NameResolver, ResultCallback, DrmSessionManager, Supplier<Object> {
    /**
     * Kind 17 has no case in get, so it falls into the default branch and returns the same Double
     * as doubleFlagAlt (kind 29).
     */
    public static final FlagProvider doubleFlag = new FlagProvider(17);
    public static final FlagProvider boolFlag = new FlagProvider(18);
    public static final FlagProvider boolFlagAlt = new FlagProvider(19);
    public static final FlagProvider intFlag = new FlagProvider(20);
    public static final FlagProvider stringFlag = new FlagProvider(21);
    public static final FlagProvider longFlagA = new FlagProvider(22);
    public static final FlagProvider longFlagB = new FlagProvider(23);
    public static final FlagProvider longFlagC = new FlagProvider(24);
    public static final FlagProvider longFlagD = new FlagProvider(25);
    public static final FlagProvider stringFlagA = new FlagProvider(26);
    public static final FlagProvider intFlagA = new FlagProvider(27);
    public static final FlagProvider stringFlagB = new FlagProvider(28);
    public static final FlagProvider doubleFlagAlt = new FlagProvider(29);
    /**
     * Set once by the constructor and read only by get. Any value without a case there, such as
     * 17, 29 or a number passed to the public constructor, takes get's default branch.
     */
    public final int kind;

    public FlagProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public Object construct() {
        // Each call returns a new sorted concurrent map, so callers never share one. Because no
        // comparator is given, keys must be mutually comparable, or insertion throws
        // ClassCastException.
        return new ConcurrentSkipListMap<>();
    }

    @Override
    public void prepare() {
    }

    @Override
    public int getCryptoType(Format format) {
        // Any non-null drmInitData counts, whatever scheme it names. The same test in
        // acquireSession decides between a null session and an error session.
        if (format.drmInitData != null) {
            return 1;
        }
        return 0;
    }

    @Override
    public Object create() {
        try {
            // Every Java platform must support SHA-256, so the wrapped exception is not expected
            // in practice. A fresh digest per call keeps holders from sharing one MessageDigest,
            // which is not thread-safe. (Glide's holder for it is private to Glide, and nothing in
            // the app draws from this pool, so the digest itself stands in.)
            return MessageDigest.getInstance("SHA-256");
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        }
    }

    // Prefers the remote module version and falls back to the local one.
    @Override
    public DynamiteModule.VersionPolicy.SelectionResult selectModule(Context context, String remoteFlag, DynamiteModule.VersionPolicy.IVersions localFlag) throws DynamiteModule.LoadingException {
        DynamiteModule.VersionPolicy.SelectionResult result = new DynamiteModule.VersionPolicy.SelectionResult();
        // Worked case: if the remote version is 0 and the local one is 5, the result has
        // remoteVersion 0, localVersion 5 and selection -1. If the remote version is 3, the local
        // version is never queried and selection is 1.
        if ((result.remoteVersion = localFlag.zzb(context, remoteFlag, true)) != 0) {
            result.selection = 1;
        } else if ((result.localVersion = localFlag.zza(context, remoteFlag)) != 0) {
            result.selection = -1;
        }
        // When both versions are 0, selection keeps whatever value SelectionResult was created
        // with.
        return result;
    }

    @Override
    public void setPlayer(Looper loop, PlayerId event) {
    }

    // This and initRetriever served Glide's VideoDecoder.MediaInitializer, which is private to Glide.
    public void initExtractor(MediaExtractor extractor, Object input) throws IOException {
        // The input must be a ParcelFileDescriptor, or the cast throws ClassCastException. This
        // method does not close the descriptor.
        extractor.setDataSource(((ParcelFileDescriptor) input).getFileDescriptor());
    }

    @Override
    public void onSuccess() {
        // Checks hasLoggers before reading the registry, so nothing is logged when no logger is
        // installed.
        if (DelegateHolder.hasLoggers()) {
            DelegateHolder[] trees = LoggerRegistry.trees;
            String message = null;
            for (DelegateHolder tree : trees) {
                // The message is assigned on the first pass and then reused. If hasLoggers turns
                // false before that assignment, every emit receives null as the message.
                if (message == null) {
                    if (DelegateHolder.hasLoggers()) {
                        message = "ShareViewTT:: onSuccess: ";
                    }
                }
                // Every tree gets the same priority-3 call with no throwable attached.
                tree.emit(3, message, null);
            }
        }
    }

    @Override
    public DrmSession acquireSession(DrmSessionEventListener.EventDispatcher request, Format format) {
        // Clear content needs no session, so null is returned. Content with init data always gets
        // a failing session.
        if (format.drmInitData == null) {
            return null;
        }
        // The session starts out in the error state. It wraps an UnsupportedDrmException with the
        // unsupported-scheme reason and code 6001, so using that format surfaces an error instead
        // of decrypting.
        return new ErrorStateDrmSession(new DrmSession.DrmSessionException(new UnsupportedDrmException(UnsupportedDrmException.REASON_UNSUPPORTED_SCHEME), 6001));
    }

    @Override
    public String resolve(String first, String second) {
        // Returns null for every pair of inputs.
        return null;
    }

    @Override
    public DrmSessionManager.DrmSessionReference preacquireSession(DrmSessionEventListener.EventDispatcher request, Format format) {
        // EMPTY holds nothing, so releasing it has no effect and no session is ever acquired ahead
        // of time.
        return DrmSessionManager.DrmSessionReference.EMPTY;
    }

    public void initRetriever(MediaMetadataRetriever destination, Object input) {
        // Has the same ParcelFileDescriptor requirement as initExtractor; any other input type
        // throws ClassCastException.
        destination.setDataSource(((ParcelFileDescriptor) input).getFileDescriptor());
    }

    @Override
    public void onFailure(Exception exception) {
        // Runs the same loop as onSuccess with a different message. The exception argument is not
        // passed on: emit always receives null as its throwable.
        if (DelegateHolder.hasLoggers()) {
            DelegateHolder[] trees = LoggerRegistry.trees;
            String message = null;
            for (DelegateHolder tree : trees) {
                if (message == null) {
                    if (DelegateHolder.hasLoggers()) {
                        message = "ShareViewTT:: onFail: ";
                    }
                }
                tree.emit(3, message, null);
            }
        }
    }

    @Override
    public void release() {
    }

    // Reads the measurement flag selected by kind.
    @Override
    public Object get() {
        // Each case casts the value from its holder's b() to a fixed type, so a stored value of
        // another type throws ClassCastException at the cast.
        switch (this.kind) {
            case 18: {
                t3_2 flagSource = (t3_2) s3_2.b.a.a;
                // Unboxing here makes a null flag value throw NullPointerException. Case 19 only
                // casts, so a null passes through it.
                return Boolean.valueOf(((Boolean) u3_2.a.b()).booleanValue());
            }
            case 19: {
                List registered = FlagRegistry.registered;
                O3_2 flagSource = (O3_2) N3_2.b.a.a;
                return (Boolean) P3_2.a.b();
            }
            case 20: {
                List registered = FlagRegistry.registered;
                U2_2.b.get();
                // The long is narrowed to int by a plain cast, so values beyond int range wrap:
                // 4294967297L comes back as 1. Case 27 narrows the same way.
                return (int) ((Long) W2_2.k0.b()).longValue();
            }
            case 21: {
                List registered = FlagRegistry.registered;
                U2_2.b.get();
                return (String) W2_2.M.b();
            }
            case 22: {
                List registered = FlagRegistry.registered;
                U2_2.b.get();
                return (Long) W2_2.J.b();
            }
            case 23: {
                List registered = FlagRegistry.registered;
                U2_2.b.get();
                return (Long) W2_2.S.b();
            }
            case 24: {
                List registered = FlagRegistry.registered;
                U2_2.b.get();
                return (Long) W2_2.f0.b();
            }
            case 25: {
                List registered = FlagRegistry.registered;
                U2_2.b.get();
                return (Long) W2_2.z.b();
            }
            case 26: {
                List registered = FlagRegistry.registered;
                U2_2.b.get();
                return (String) W2_2.h.b();
            }
            case 27: {
                List registered = FlagRegistry.registered;
                U2_2.b.get();
                return (int) ((Long) W2_2.o.b()).longValue();
            }
            case 28: {
                List registered = FlagRegistry.registered;
                E3_2.b.get();
                return (String) G3_2.f.b();
            }
            // Reached by kinds 17 and 29 alike, and by any kind without a case above.
            default: {
                List registered = FlagRegistry.registered;
                E3_2.b.get();
                return (Double) G3_2.c.b();
            }
        }
    }
}
