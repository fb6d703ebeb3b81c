/*
 * Lazily builds debug text for a gesture change. It recomputes from the controller's baselines the
 * same result that the change branch applies: brightness minus 3 times the value, volume minus
 * maxVolume times the value times 3, or duration times the value times 0.8 plus the start
 * position.
 */
package app.gallery.player;

import app.text.StringFormatter;


import kotlin.jvm.functions.Function0;
import events.EventLogger;

// Builds the debug message for a gesture change; type 0 is brightness, 1 volume, any other progress.
public final class GestureLogMessage implements Function0 {
    public final int type;
    public final float value;
    public final VideoPlayerController state;
    public GestureLogMessage(VideoPlayerController videoPlayerHelper, float f, int i) {
        this.type = i;
        this.state = videoPlayerHelper;
        this.value = f;
    }
    /**
     * The two-argument form always builds the brightness message.
     */
    public GestureLogMessage(float value, VideoPlayerController state) {
        this.type = 0;
        this.value = value;
        this.state = state;
    }
    @Override
    public Object invoke() {
        switch(type) {
            case 0: {
                // The logged result is unclamped, so it can fall outside the 0..1 range that the
                // window actually gets.
                float brightness = state.scrollRatio;
                float value = this.value;
                return "setChangeListener value: " + value
                        + ", brightness: " + brightness
                        + ", result: " + (brightness - 3.0f * value);
            }
            case 1: { // volume change
                int volume = state.volumeLevel;
                int maxVolume = state.maxVolume;
                float value = this.value;
                StringBuilder sb = StringFormatter.startBuilder("setChangeListener volume: ", volume,
                        ", maxVolume: ", maxVolume,
                        ", value: ");
                sb.append(value);
                sb.append(", resultVolume: ");
                // The logged volume is a float, not truncated like the int volume that is set.
                sb.append(volume - maxVolume * value * 3.0f);
                return sb.toString();
            }
            default: { // progress change
                long position = state.savedPosition;
                long bufferedPosition = state.bufferedPosition;
                float value = this.value;
                // Here "progress" is the start position and "maxProgress" is the duration; the
                // value after resultVolume is the seek position.
                return EventLogger.concat("setChangeListener progress: ", ", maxProgress: ", position)
                        .append(bufferedPosition)
                        .append(", value: ")
                        .append(value)
                        .append(", resultVolume: ")
                        .append(bufferedPosition * value * 0.8f + position)
                        .toString();
            }
        }
    }
}
