/*
 * Handles player gestures in one Function2, with the integer type picking the branch. The start
 * call (type non-zero, first argument true) stores baselines in the shared VideoPlayerController:
 * duration, current position, screen brightness and the stream 3 volume. Change calls (type 0)
 * then scale the drag value against those baselines to set window brightness, stream volume or a
 * scrub position, so a start must come before its changes. The end call stops scrubbing, hides
 * both side panels and sets controller visibility. Two ends within 500 ms toggle play and pause.
 */
package app.gallery.player;

import com.google.android.exoplayer2.Player;

import app.playback.PlaylistNavigator;
import player.VideoPlayer;

import app.lang.UnitValue;

import app.action2.ChangeLogger;
import app.action2.FocusDescriber;

import app.core.logging.DelegateHolder;

import app.media.action.MediaUtils;

import android.app.Activity;
import android.media.AudioManager;
import android.os.SystemClock;
import android.view.View;
import android.view.WindowManager;

import com.bumptech.glide.e_2;

import com.google.android.exoplayer2.ui.StyledPlayerControlView;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import app.gallery.player.LibraryAccess.ScrubbingTimeBar;

import kotlin.jvm.functions.Function2;

// Player gesture callbacks: type 0 handles a gesture change (direction, value),
// any other type handles a gesture start or end.
public final class GestureCallback implements Function2 {
    public final int type;
    /**
     * Shared controller: the start branch writes its baseline fields and the change branch reads
     * them.
     */
    public final VideoPlayerController state;
    public final GalleryPagerAdapter host;
    public GestureCallback(VideoPlayerController videoPlayerHelper, GalleryPagerAdapter galleryPagerAdapterHolder, int type) {
        this.type = type;
        this.state = videoPlayerHelper;
        this.host = galleryPagerAdapterHolder;
    }
    @Override
    public Object invoke(Object p0, Object p1) {
        switch(type) {
            case 0: {
                // The arguments must be an Integer direction and a Float value, or the casts throw
                // ClassCastException.
                int direction = (Integer) p0;
                float value = ((Float)p1).floatValue();
                DelegateHolder.logDebug(new ChangeLogger(value, direction, 1));
                VideoPlayerController controller = state;
                GalleryPagerAdapter adapter = host;
                if (direction == 1) { // change brightness
                    if (controller.rightPanel.getVisibility() == View.GONE) {
                        controller.rightPanel.setVisibility(View.VISIBLE);
                    }
                    DelegateHolder.logDebug(new GestureLogMessage(value, controller));
                    // The drag value is scaled by 3 and subtracted from the start brightness: a
                    // baseline of 0.5 with value 0.1 gives 0.2, and value -0.3 gives 1.4.
                    float brightness = controller.scrollRatio - value * (float)3;
                    Activity activity = adapter.activity;
                    // Window brightness is clamped to 0..1, so 1.4 becomes 1.0; the bar below is
                    // given the unclamped value.
                    float clamped = Math.min(Math.max(brightness, 0.0f), 1.0f);
                    WindowManager.LayoutParams attributes = activity.getWindow().getAttributes();
                    attributes.screenBrightness = clamped;
                    activity.getWindow().setAttributes(attributes);
                    controller.volumeBar.setRate(brightness);
                }
                else if (direction == 2) { // change volume
                    if (controller.leftPanel.getVisibility() == View.GONE) {
                        controller.leftPanel.setVisibility(View.VISIBLE);
                    }
                    DelegateHolder.logDebug(new GestureLogMessage(controller, value, 1));
                    // For example, level 5, max 15 and value 0.1 give 5 - 4.5 = 0.5, which the int
                    // cast truncates to 0.
                    float newVolume = controller.volumeLevel - value * controller.maxVolume * 3.0f;
                    e_2.J(adapter.activity, (int)newVolume);
                    // The bar shows the truncated volume as a fraction of maxVolume, so 0/15 gives
                    // 0.0.
                    controller.brightnessBar.setRate(((int)newVolume) * 1.0f / controller.maxVolume);
                }
                else if (direction == 4) { // seek forward or backward
                    ScrubbingTimeBar timeBar = new ScrubbingTimeBar(controller.timeBar);
                    // Scrubbing starts only on the first seek change of a gesture, at the bar's
                    // current scrubber position.
                    if (!timeBar.scrubbing) {
                        timeBar.startScrubbing(timeBar.getScrubberPosition());
                    }
                    DelegateHolder.logDebug(new GestureLogMessage(controller, value, 2));
                    // For example, duration 100000, value 0.25 and start position 10000 give 20000
                    // + 10000 = 30000.
                    long progress = (long) (value * controller.bufferedPosition * 0.8f + controller.savedPosition);
                    ScrubbingTimeBar timeBar2 = new ScrubbingTimeBar(controller.timeBar);
                    timeBar2.updateScrubbing(progress);
                    timeBar2.update();
                }
                // Any other direction only logs and returns.
                return UnitValue.INSTANCE;
            }
            default: {
                boolean uiShown = (Boolean) p0;
                boolean isNormal = (Boolean) p1;
                VideoPlayerController controller = state;
                DelegateHolder.logDebug(new FocusDescriber(2, controller, uiShown, isNormal));
                if (uiShown) {
                    VideoPlayer player = controller.player;
                    // With no player, both duration and position are recorded as 0, so later seek
                    // changes compute from zero.
                    controller.bufferedPosition = player != null
                            ? player.getDuration()
                            : 0L;
                    VideoPlayer player2 = controller.player;
                    controller.savedPosition = player2 != null
                            ? player2.getCurrentPosition()
                            : 0L;
                    StyledPlayerView playerView = controller.playerView;
                    playerView.setControllerShowTimeoutMs(2500);
                    controller.controlView.setShowTimeoutMs(2500);
                    StyledPlayerControlView controlView2 = LibraryAccess.controller(playerView);
                    // Records whether the control view was fully visible before showController;
                    // the end branch reads this to decide whether to hide it again.
                    controller.isSeeking = controlView2 != null &&
                            controlView2.isFullyVisible();
                    playerView.showController();
                    GalleryPagerAdapter adapter = host;
                    controller.scrollRatio = MediaUtils.getScreenBrightness(adapter.activity);
                    // Baseline for volume changes, read from stream 3 through the audio service.
                    controller.volumeLevel = ((AudioManager)adapter.activity.getSystemService("audio")).getStreamVolume(3);
                    return UnitValue.INSTANCE;
                }
                ScrubbingTimeBar timeBar = new ScrubbingTimeBar(controller.timeBar);
                // Ends any scrub that a seek change began.
                if (timeBar.scrubbing) {
                    timeBar.stopScrubbing(false);
                }
                StyledPlayerView playerView2 = controller.playerView;
                // When isNormal is false, controller visibility is left as it is.
                if (isNormal) {
                    // If the controls were fully visible at start and the player is set to play
                    // when ready, they are hidden; otherwise they are shown.
                    if (controller.isSeeking) {
                        Player player3 = controller.player;
                        if (player3 != null && player3.getPlayWhenReady()) {
                            playerView2.hideController();
                        }
                        else {
                            playerView2.showController();
                        }
                    }
                    else {
                        playerView2.showController();
                    }
                }
                playerView2.setControllerShowTimeoutMs(2500);
                controller.controlView.setShowTimeoutMs(2500);
                controller.leftPanel.setVisibility(View.GONE);
                controller.rightPanel.setVisibility(View.GONE);
                long elapsed = SystemClock.elapsedRealtime();
                // two gesture ends within 500 ms toggle play and pause
                if (elapsed - controller.lastUpdateTime < 500L) {
                    // A quick second end with no player does nothing, but the timestamp is still
                    // updated.
                    VideoPlayer player4 = controller.player;
                    if (player4 != null) {
                        // Paused: the player is prepared, the command is resolved for true, and 1
                        // is passed when the index is 1, else 2.
                        if (!player4.getPlayWhenReady()) {
                            player4.preparePlayback();
                            player4.checkThread();
                            PlaylistNavigator playerHelper5 = player4.navigator;
                            int index = playerHelper5.resolveCommand(player4.getPlaybackState(), true);
                            player4.updatePlayWhenReady(index, index == 1
                                            ? 1
                                            : 2, true);
                        }
                        else {
                            player4.checkThread();
                            PlaylistNavigator playerHelper6 = player4.navigator;
                            // Playing: the command is resolved for false, and playWhenReady is
                            // cleared.
                            player4.updatePlayWhenReady(playerHelper6.resolveCommand(player4.getPlaybackState(), false), 1, false);
                        }
                    }
                }
                // The stamp is updated on every end, even after a toggle, so ends at 0, 300 and
                // 600 ms toggle twice.
                controller.lastUpdateTime = elapsed;
                return UnitValue.INSTANCE;
            }
        }
    }
}
