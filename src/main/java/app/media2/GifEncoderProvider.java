/*
 * Combines many small roles in one class whose only state is an int kind. The kind is either
 * passed in directly, or set to 0 by the ConfigSource constructor or 15 by the View constructor.
 * Kind steers three methods: newInstance picks a collection, get picks an executor or the
 * scheduler settings, and read picks a PreviewEntry or one measurement flag value. The remaining
 * methods ignore kind. The bitmap pool methods pool nothing: they allocate each bitmap anew and
 * recycle each bitmap handed back. encode copies a GIF's raw bytes to a file and reports an
 * IOException as false.
 */
package app.media2;

import app.reflect.alloc.ObjectFactory;

import executor.GuardedExecutor;

import ads.preview.ListenerBinder;
import ads.preview.PreviewEntry;

import keyboard.ModernKeyboardController;

import app.helper.FlagReader;
import app.helper.FlagRegistry;

import app.core.firebase.ModulePolicy;
import app.core.firebase.ModuleSelection;
import app.core.firebase.ModuleVersions;

import app.tasks.PriorityConfig;
import app.tasks.ScheduleFlag;
import app.tasks.SchedulerSettings;

import pooling.BitmapPool;

import pool.PoolResetter;

import encoder.ResourceEncoder;
import encoder.EncodeOptions;

import resource.WeakReference2;

import blur.BlurKit;

import app.view.ViewWrapper;

import decode.DecodeListener;

import di.InstanceProvider;

import events.EventPriority;

import hooks.Hook;

import gif.FrameLoader;
import gif.GifImage;

import util.BufferFiles;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Path;
import android.os.Build;
import android.util.Log;
import android.view.View;

import com.google.android.gms.internal.measurement.U2_2;
import com.google.android.gms.internal.measurement.W2_2;
import com.google.android.gms.internal.measurement.a3_2;
import com.google.android.gms.internal.measurement.b3_2;
import com.google.android.gms.internal.measurement.c3_2;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

public class GifEncoderProvider implements BitmapPool, ObjectFactory, InstanceProvider, ModulePolicy, DecodeListener, Hook, ResourceEncoder, ListenerBinder, PoolResetter, FlagReader {
    /**
     * Kind 8 has no case in get or read. Like kind 29, it gets the scheduler settings from get and
     * the default int flag from read.
     */
    public static final GifEncoderProvider defaultSchedulerConfig = new GifEncoderProvider(8);
    public static final GifEncoderProvider boolFlagGif = new GifEncoderProvider(17);
    public static final GifEncoderProvider longFlagGif = new GifEncoderProvider(18);
    public static final GifEncoderProvider stringFlagGif = new GifEncoderProvider(19);
    public static final GifEncoderProvider intFlagGif = new GifEncoderProvider(20);
    public static final GifEncoderProvider stringFlagGifAlt = new GifEncoderProvider(21);
    public static final GifEncoderProvider longFlagGifA = new GifEncoderProvider(22);
    public static final GifEncoderProvider longFlagGifB = new GifEncoderProvider(23);
    public static final GifEncoderProvider longFlagGifC = new GifEncoderProvider(24);
    public static final GifEncoderProvider longFlagGifD = new GifEncoderProvider(25);
    public static final GifEncoderProvider longFlagGifE = new GifEncoderProvider(26);
    public static final GifEncoderProvider intFlagGifAlt = new GifEncoderProvider(27);
    public static final GifEncoderProvider stringFlagGifB = new GifEncoderProvider(28);
    public static final GifEncoderProvider defaultSchedulerConfigAlt = new GifEncoderProvider(29);
    /**
     * Set once by each constructor; newInstance, get and read are its only readers.
     */
    public final int kind;

    public GifEncoderProvider(int kind) {
        this.kind = kind;
    }

    /**
     * The source is not read. Kind 0 takes the default branch of newInstance, get and read.
     */
    public GifEncoderProvider(ConfigSource source) {
        this.kind = 0;
    }

    public GifEncoderProvider(View view) {
        this.kind = 15;
        // From API level 30 a ModernKeyboardController is built with the view assigned; earlier
        // levels wrap the view in a ViewWrapper. Either way the instance holds kind 15, which
        // takes the default branches.
        if (Build.VERSION.SDK_INT >= 30) {
            new ModernKeyboardController(view).view = view;
        } else {
            new ViewWrapper(view);
        }
    }

    @Override
    public Object newInstance() {
        // Kind 2 yields a new TreeSet. Every other kind yields a new ConcurrentHashMap, fresh on
        // each call.
        switch (this.kind) {
            case 2:
                return new TreeSet<>();
            default:
                return new ConcurrentHashMap<>();
        }
    }

    public static Path createLinePath(float startX, float startY, float endX, float endY) {
        // Builds a single open straight segment: for (0,0) to (10,5) the path holds one moveTo and
        // one lineTo.
        Path linePath = new Path();
        linePath.moveTo(startX, startY);
        linePath.lineTo(endX, endY);
        return linePath;
    }

    @Override
    public Bitmap get(int width, int height, Bitmap.Config config) {
        // Nothing is pooled, so each request allocates a new bitmap. Bitmap.createBitmap throws
        // IllegalArgumentException when width or height is 0 or less.
        return Bitmap.createBitmap(width, height, config);
    }

    @Override
    public void put(Bitmap bitmap) {
        // The bitmap is recycled at once, so the caller must not draw or read it after put.
        bitmap.recycle();
    }

    @Override
    public void reset(Object event) {
    }

    // Prefers the local module version and falls back to the remote one.
    @Override
    public ModuleSelection choose(Context context, String moduleId, ModuleVersions versions) {
        ModuleSelection result = new ModuleSelection();
        // Worked case: a local version of 2 gives selection -1, and the remote version is never
        // queried. Local 0 with remote 3 gives selection 1, and both versions are recorded.
        if ((result.localVersion = versions.localVersion(context, moduleId)) != 0) {
            result.selection = -1;
        } else if ((result.remoteVersion = versions.remoteVersion(context, moduleId, true)) != 0) {
            result.selection = 1;
        }
        // When both versions are 0, selection keeps ModuleSelection's initial value.
        return result;
    }

    @Override
    public Bitmap getDirty(int width, int height, Bitmap.Config config) {
        // Identical to get: it returns a fresh bitmap, never a reused one with old pixels.
        return Bitmap.createBitmap(width, height, config);
    }

    @Override
    public void clearMemory() {
    }

    @Override
    public void trimMemory(int level) {
    }

    @Override
    public Object get() {
        switch (this.kind) {
            case 4:
                // Kind 4 creates a new single-thread executor on each call, so tasks given to that
                // executor run one at a time.
                return new GuardedExecutor(0, Executors.newSingleThreadExecutor());
            default:
                // Builds the scheduling configuration for every event priority.
                BlurKit clock = new BlurKit(9);
                // Configures three priorities. DEFAULT gets 30000L and 86400000L with no flags.
                // HIGHEST gets 1000L and 86400000L with no flags. VERY_LOW gets 86400000L for both
                // values plus the DEVICE_IDLE flag.
                HashMap<EventPriority, PriorityConfig> backendMap = new HashMap<>();
                Set defaultFlags = Collections.emptySet();
                if (defaultFlags == null) {
                    throw new NullPointerException("Null flags");
                }
                backendMap.put(EventPriority.DEFAULT, new PriorityConfig(30000L, 86400000L, defaultFlags));
                Set highestFlags = Collections.emptySet();
                if (highestFlags == null) {
                    throw new NullPointerException("Null flags");
                }
                backendMap.put(EventPriority.HIGHEST, new PriorityConfig(1000L, 86400000L, highestFlags));
                if ((Set) Collections.emptySet() == null) {
                    throw new NullPointerException("Null flags");
                }
                ScheduleFlag[] idleFlags = {ScheduleFlag.DEVICE_IDLE};
                // Wrapping the set as unmodifiable means no flag can be added to the VERY_LOW
                // entry through it.
                Set veryLowFlags = Collections.unmodifiableSet(new HashSet<>(Arrays.asList(idleFlags)));
                if (veryLowFlags == null) {
                    throw new NullPointerException("Null flags");
                }
                backendMap.put(EventPriority.VERY_LOW, new PriorityConfig(86400000L, 86400000L, veryLowFlags));
                // Every priority needs an entry. Adding an EventPriority constant without a
                // matching put above makes every default get throw IllegalStateException.
                if (backendMap.keySet().size() < EventPriority.values().length) {
                    throw new IllegalStateException("Not all priorities have been configured");
                }
                new HashMap<>();
                // A new BlurKit(9), map and settings object are built on each call.
                return new SchedulerSettings(clock, backendMap);
        }
    }

    @Override
    public int encodeStrategy(EncodeOptions encodeOptions) {
        // Returns 1 for every options value, so the options never change the strategy.
        return 1;
    }

    @Override
    public void onDecodeComplete(BitmapPool pool, Bitmap bm) {
    }

    @Override
    public void onBoundsObtained() {
    }

    @Override
    public boolean encode(Object data, File file, EncodeOptions options) {
        // data must be a WeakReference2 holding a GifImage. Any other type throws
        // ClassCastException, which the IOException handler does not catch.
        GifImage drawable = (GifImage) ((WeakReference2) data).get();
        try {
            // asReadOnlyBuffer shares the decoder's bytes but has its own position, so writing the
            // file leaves the decoder's buffer position unchanged.
            BufferFiles.writeTo(((FrameLoader) drawable.state.frameLoader).decoder.data.asReadOnlyBuffer(), file);
            return true;
        } catch (IOException e) {
            // A failed write is logged only when the GifEncoder tag is loggable at warning level
            // (5); either way the result is false.
            if (Log.isLoggable("GifEncoder", 5)) {
                Log.w("GifEncoder", "Failed to encode GIF drawable data", e);
                return false;
            }
            return false;
        }
    }

    // Reads the measurement flag selected by kind.
    @Override
    public Object read() {
        // Kind 10 returns a new PreviewEntry on each call, and kinds 17 to 28 each read one flag.
        // Any other kind, including 8, 29, 0 and 15, falls into default.
        switch (this.kind) {
            case 10:
                return new PreviewEntry();
            case 17: {
                b3_2 flagSource = (b3_2) a3_2.b.a.a;
                // Unboxing makes a null flag value throw NullPointerException here. Cases that
                // only cast pass null through, while those calling longValue also throw on null.
                return Boolean.valueOf(((Boolean) c3_2.a.b()).booleanValue());
            }
            case 18: {
                List registered = FlagRegistry.registered;
                U2_2.b.get();
                return (Long) W2_2.b.b();
            }
            case 19: {
                List registered = FlagRegistry.registered;
                U2_2.b.get();
                return (String) W2_2.e.b();
            }
            case 20: {
                List registered = FlagRegistry.registered;
                U2_2.b.get();
                // A plain narrowing cast: 2147483648L comes back as -2147483648. Cases 27 and
                // default narrow the same way.
                return (int) ((Long) W2_2.q0.b()).longValue();
            }
            case 21: {
                List registered = FlagRegistry.registered;
                U2_2.b.get();
                return (String) W2_2.N.b();
            }
            case 22: {
                List registered = FlagRegistry.registered;
                U2_2.b.get();
                return (Long) W2_2.L.b();
            }
            case 23: {
                List registered = FlagRegistry.registered;
                U2_2.b.get();
                return (Long) W2_2.R.b();
            }
            case 24: {
                List registered = FlagRegistry.registered;
                U2_2.b.get();
                return (Long) W2_2.v0.b();
            }
            case 25: {
                List registered = FlagRegistry.registered;
                U2_2.b.get();
                return (Long) W2_2.y.b();
            }
            case 26: {
                List registered = FlagRegistry.registered;
                U2_2.b.get();
                return (Long) W2_2.t0.b();
            }
            case 27: {
                List registered = FlagRegistry.registered;
                U2_2.b.get();
                return (int) ((Long) W2_2.t.b()).longValue();
            }
            case 28: {
                List registered = FlagRegistry.registered;
                U2_2.b.get();
                return (String) W2_2.g.b();
            }
            // This is the value that kinds 8 and 29 both return.
            default: {
                List registered = FlagRegistry.registered;
                U2_2.b.get();
                return (int) ((Long) W2_2.s.b()).longValue();
            }
        }
    }
}
