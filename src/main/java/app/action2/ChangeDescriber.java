/*
 * Builds debug log text for one gesture adjustment, chosen by kind: brightness, volume or seek
 * progress. Each message prints the VideoViewHolder baseline, the delta value and the result of
 * the same formula GestureHandler applies.
 */
package app.action2;

import events.EventLogger;

import app.text.StringFormatter;

import ga.a_2;

public final class ChangeDescriber implements a_2 {
    public final float value;
    public final int kind;
    public final VideoViewHolder state;

    /**
     * Brightness variant: kind is fixed at 0.
     */
    public ChangeDescriber(float value, VideoViewHolder state) {
        this.kind = 0;
        this.value = value;
        this.state = state;
    }

    public ChangeDescriber(VideoViewHolder state, float volume, int kind) {
        this.kind = kind;
        this.state = state;
        this.value = volume;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                final VideoViewHolder h = this.state;
                // The result is the baseline minus three times the delta, before any clamping. For
                // example, gestureScale 0.5 and value 0.1 give 0.2.
                return "setChangeListener value: " + value + ", brightness: " + h.gestureScale + ", result: " + (h.gestureScale - 3 * value);
            }
            case 1: {
                final VideoViewHolder h = this.state;
                // For example, currentVolume 8, maxVolume 15 and value 0.1 give 3.5.
                return StringFormatter.startBuilder("setChangeListener volume: ", h.currentVolume, ", maxVolume: ", h.maxVolume, ", value: ").append(value).append(", resultVolume: ").append(h.currentVolume - h.maxVolume * value * 3).toString();
            }
            default: {
                final VideoViewHolder h = this.state;
                // Any kind other than 0 or 1 logs seek progress.
                return EventLogger.startBuilder("setChangeListener progress: ", ", maxProgress: ", h.seekPosition).append(h.touchStartTime).append(", value: ").append(value).append(", resultVolume: ").append(h.seekPosition + h.touchStartTime * value * 0.8f).toString();
            }
        }
    }
}
