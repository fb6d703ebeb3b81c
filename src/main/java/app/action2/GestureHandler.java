/*
 * Handles two-argument player gesture callbacks. Kind 0 applies drag deltas to brightness, volume
 * or seek position, and any other kind handles the start or end of a touch. Touch start stores
 * baselines in the shared VideoViewHolder, and each later drag computes an absolute value as that
 * baseline plus a scaled delta, so the start event must come before any drag. Touch end stops
 * scrubbing, hides the bars, handles a click and detects a double tap.
 */
package app.action2;

import kotlin.jvm.functions.Function2;
import T9.k_2;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.os.SystemClock;
import android.view.View;
import android.view.WindowManager;

import app.gallery.player.LibraryAccess.ScrubbingTimeBar;
import app.gallery.player.LibraryAccess;


import app.core.logging.DelegateHolder;

import app.media.action.MediaUtils;
import registry.LoggerRegistry;


public final class GestureHandler implements Function2 {
    public final int kind;
    /**
     * Shared gesture state: baselines written at touch start are read by later drags.
     */
    public final VideoViewHolder state;
    public final PreviewPagerAdapter context;

    public GestureHandler(VideoViewHolder holder, PreviewPagerAdapter adapter, int kind) {
        this.kind = kind;
        this.state = holder;
        this.context = adapter;
    }

    @Override
    public final Object invoke(Object object1, Object object2) {
        switch (this.kind) {
            case 0:
                // The arguments must be an Integer type and a Float delta; anything else throws
                // ClassCastException.
                int type = (Integer) object1;
                float value = (Float) object2;

                DelegateHolder holder = LoggerRegistry.holder;
                ChangeLogger log = new ChangeLogger(value, type, 0);
                // getClass only dereferences the holder, so a null LoggerRegistry.holder fails
                // here, before logging.
                holder.getClass();
                DelegateHolder.logDebug(log);

                VideoViewHolder h = this.state;
                PreviewPagerAdapter ppa = this.context;

                if (type == 1) {
                    // 屏幕亮度调节
                    if (h.bottomBar.getVisibility() == View.GONE) {
                        h.bottomBar.setVisibility(View.VISIBLE);
                    }
                    DelegateHolder.logDebug(new ChangeDescriber(value, h));
                    // Brightness is the touch-start value minus three times the delta, clamped to
                    // 0..1 for the window. For example, gestureScale 0.5 with value -0.4 gives
                    // 1.7, which becomes 1.0; the bar still receives the raw 1.7.
                    float rawBrightness = h.gestureScale - value * 3;
                    Activity activity = ppa.activity;
                    float brightness = Math.min(Math.max(rawBrightness, 0.0F), 1.0F);
                    WindowManager.LayoutParams attributes = activity.getWindow().getAttributes();
                    attributes.screenBrightness = brightness;
                    activity.getWindow().setAttributes(attributes);
                    h.brightnessBar.setRate(rawBrightness);
                    return k_2.a;
                }

                if (type == 2) {
                    // 音量调节
                    if (h.topBar.getVisibility() == View.GONE) {
                        h.topBar.setVisibility(View.VISIBLE);
                    }
                    DelegateHolder.logDebug(new ChangeDescriber(h, value, 1));
                    // The cast truncates toward zero: currentVolume 8, maxVolume 15 and value 0.1
                    // give 3.5, so volume is 3.
                    int volume = (int) (h.currentVolume - h.maxVolume * value * 3);
                    com.bumptech.glide.e_2.J(ppa.activity, volume);
                    // Float division gives 3 of 15 as 0.2; a zero maxVolume yields Infinity or
                    // NaN, not an exception.
                    float volumeRate = volume * 1.0f / h.maxVolume;
                    h.volumeBar.setRate(volumeRate);
                    return k_2.a;
                }

                if (type == 4) {
                    // 视频进度调节
                    ScrubbingTimeBar timeBar = new ScrubbingTimeBar(h.timeBar);
                    // Scrubbing starts only on the first move of a drag; later moves only update
                    // the position.
                    if (!timeBar.scrubbing) {
                        timeBar.startScrubbing(timeBar.getScrubberPosition());
                    }
                    DelegateHolder.logDebug(new ChangeDescriber(h, value, 2));
                    // For example, position 10000, duration 60000 and value 0.1 give 10000 + 4800
                    // = 14800.
                    float progress = h.seekPosition + h.touchStartTime * value * 0.8f;
                    timeBar.updateScrubbing((long) progress);
                    timeBar.update();
                    return k_2.a;
                }

                return k_2.a;
            default:
                // The arguments are Booleans: true starts a gesture and false ends it, and the
                // second says whether it counts as a click.
                boolean igFocus = (Boolean) object1;
                boolean igClick = (Boolean) object2;

                DelegateHolder registry = LoggerRegistry.holder;
                VideoViewHolder h1 = this.state;
                FocusDescriber describer = new FocusDescriber(0, h1, igFocus, igClick);
                registry.getClass();
                DelegateHolder.logDebug(describer);

                if (igFocus) {
                    h1.touchStartTime = h1.player != null ? h1.player.getDuration() : 0;
                    h1.seekPosition = h1.player != null ? h1.player.getCurrentPosition() : 0;
                    h1.playerView.setControllerShowTimeoutMs(2500);
                    h1.controlView.setShowTimeoutMs(2500);
                    // This must be read before showController below, so that it records whether
                    // the controller was already fully visible at touch start.
                    h1.isSeeking = LibraryAccess.controller(h1.playerView) != null && LibraryAccess.controller(h1.playerView).isFullyVisible();
                    h1.playerView.showController();
                    h1.gestureScale = MediaUtils.getScreenBrightness(this.context.activity);
                    // These brightness and music-stream volume baselines feed the type 1 and type
                    // 2 drag formulas.
                    h1.currentVolume = ((AudioManager) this.context.activity.getSystemService(Context.AUDIO_SERVICE)).getStreamVolume(AudioManager.STREAM_MUSIC);
                    return k_2.a;
                } else {
                    ScrubbingTimeBar t2 = new ScrubbingTimeBar(h1.timeBar);
                    if (t2.scrubbing) {
                        t2.stopScrubbing(false);
                    }

                    if (igClick) {
                        // A click hides the controller only if it was visible at touch start and
                        // the player is set to play; otherwise it shows it.
                        if (h1.isSeeking) {
                            // 显示或隐藏播放栏
                            if (h1.player != null && h1.player.getPlayWhenReady()) {
                                h1.playerView.hideController();
                            } else {
                                h1.playerView.showController();
                            }
                        } else {
                            h1.playerView.showController();
                        }
                    }
                    h1.playerView.setControllerShowTimeoutMs(2500);
                    h1.controlView.setShowTimeoutMs(2500);
                    h1.topBar.setVisibility(View.GONE);
                    h1.bottomBar.setVisibility(View.GONE);

                    long current = SystemClock.elapsedRealtime();
                    // Two touch ends less than 500 ms apart by elapsedRealtime count as a double
                    // tap. updatePlayWhenReady then gets true when the player is not set to play,
                    // and false when it is.
                    if (current - h1.progressTime < 500) {
                        // 双击操作
                        if (h1.player != null) {
                            boolean playing = h1.player.getPlayWhenReady();
                            if (!playing) {
                                h1.player.preparePlayback();
                                h1.player.checkThread();
                                int repeatFlag = h1.player.navigator.resolveCommand(h1.player.getPlaybackState(), true);
                                h1.player.updatePlayWhenReady(repeatFlag, repeatFlag != 1 ? 2 : 1, true);
                            } else {
                                h1.player.checkThread();
                                int repeatFlag = h1.player.navigator.resolveCommand(h1.player.getPlaybackState(), false);
                                h1.player.updatePlayWhenReady(repeatFlag, 1, false);
                            }
                        }
                        // The time is recorded after a double tap too, so a third end within 500
                        // ms counts again.
                        h1.progressTime = current;
                        return k_2.a;
                    }
                    h1.progressTime = current;
                    return k_2.a;
                }
        }
    }
}
