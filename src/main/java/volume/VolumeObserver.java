/*
 * Tracks the music stream volume as a fraction from 0 to 1 and pushes each new value to a shared
 * volume state and to every registered target. When a content change is delivered, onChange reads
 * the current and maximum STREAM_MUSIC levels through getVolume. It compares the result with the
 * last value stored in the volume field. Only a different value is stored and passed to
 * applyVolume. applyVolume writes it into the VolumeState holder and publishes it once per target
 * found in the holder's registry.
 */
package volume;

import session.VolumeTarget;

import internal.VolumeState;

import app.media2.GifEncoderProvider;

import internal.VolumeRegistry;

import app.message.DeviceInfo;

import internal.VolumeSetter;

import android.content.Context;
import android.database.ContentObserver;
import android.media.AudioManager;
import android.os.Handler;

import java.util.Collections;

import static android.media.AudioManager.STREAM_MUSIC;

public final class VolumeObserver extends ContentObserver {

    public final VolumeState holder;
    public final Context context;
    public final AudioManager audioManager;
    public final GifEncoderProvider settings;

    /**
     * The last fraction pushed out. It starts at 0, so a first change that also reads 0 publishes
     * nothing. applyVolume reads this field, so it must be set before that method is called.
     */
    public float volume;

    public VolumeObserver(Handler handler,
                          Context context,
                          GifEncoderProvider settings,
                          VolumeState holder) {
        // ContentObserver delivers onChange on the thread of this handler.
        super(handler);
        this.context = context;
        // "audio" is the value of Context.AUDIO_SERVICE, so the returned service is an
        // AudioManager and the cast holds.
        this.audioManager = (AudioManager) context.getSystemService("audio");
        this.settings = settings;
        this.holder = holder;
    }

    public final float getVolume() {
        final int current, max;
        final AudioManager audioManager = this.audioManager;

        current = audioManager.getStreamVolume(STREAM_MUSIC);
        max = audioManager.getStreamMaxVolume(STREAM_MUSIC);

        // Fraction of the maximum music stream volume, capped at 1
        float fraction;
        // A maximum of 0 would divide by zero, and a current level of 0 gives 0 anyway. Both cases
        // return 0 directly.
        if (max > 0 && current > 0) {
            // Example: a current level of 7 with a maximum of 15 gives about 0.467. A current
            // level of 20 would give 1.333, and the check below caps that at 1.
            fraction = (float) current / max;
            if (fraction > 1.0F) {
                fraction = 1.0F;
            }
        } else {
            fraction = 0.0F;
        }
        return fraction;
    }

    public final void applyVolume() {
        final float volume = this.volume;
        final VolumeState holder = this.holder;
        // The holder is updated before the loop, so it already shows the value while the targets
        // are being told.
        holder.volume = volume;
        // The registry is filled in lazily with the shared VolumeRegistry instance. Without this,
        // the cast and the targets read below would fail on null.
        if (holder.registry == null) {
            holder.registry = VolumeRegistry.INSTANCE;
        }
        for (VolumeTarget target : Collections.unmodifiableCollection(((VolumeRegistry) holder.registry).targets)) {
            final DeviceInfo device = target.deviceInfo;
            // Each target's device supplies the receiver and the id. The call name, the volume and
            // the id go to VolumeSetter.INSTANCE.publish, once per target, in the collection's
            // iteration order.
            VolumeSetter.INSTANCE.publish(device.getReceiver(), "setDeviceVolume", volume, device.id);
        }
    }

    @Override
    public void onChange(boolean selfChange) {
        super.onChange(selfChange);
        final float volume = getVolume();
        // An exact float comparison. Any change in the integer levels that alters the fraction
        // counts, while repeated notifications at the same level publish nothing.
        if (volume == this.volume) {
            return;
        }
        this.volume = volume;
        applyVolume();
    }
}
