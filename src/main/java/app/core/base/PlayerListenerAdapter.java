/*
 * Wraps one boolean fixed at construction for two uses. As a splash screen keep-on-screen
 * condition it returns that boolean. As a TrackSelector it passes the boolean to a Player.Listener
 * callback picked by the type.
 */
package app.core.base;

import androidx.core.splashscreen.SplashScreen;
import util.events.TrackSelector;
import com.google.android.exoplayer2.Player;

public final class PlayerListenerAdapter implements SplashScreen.KeepOnScreenCondition, TrackSelector {
    public final int type;
    public final boolean value;

    /**
     * The value never changes after construction, so the splash condition gives the same answer
     * each time it is polled.
     */
    public PlayerListenerAdapter(boolean value, int type) {
        this.type = type;
        this.value = value;
    }

    @Override // androidx.core.splashscreen.SplashScreen.KeepOnScreenCondition
    public boolean shouldKeepOnScreen() {
        return this.value;
    }

    @Override // util.events.TrackSelector
    public void notifyPlayer(Player.Listener listener) {
        // Type 1 reports a shuffle-mode change, and every other type a skip-silence change.
        switch (this.type) {
            case 1:
                listener.onShuffleModeEnabledChanged(this.value);
                break;
            default:
                listener.onSkipSilenceEnabledChanged(this.value);
                break;
        }
    }
}
