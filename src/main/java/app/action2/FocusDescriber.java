/*
 * Builds debug text for a touch-focus event or, for kind 1, for a lock status refresh. The
 * target's type must match kind: 0 expects a VideoViewHolder, 1 a LockStatus and any other kind a
 * VideoPlayerController. Otherwise the cast in invoke throws ClassCastException.
 */
package app.action2;

import app.gallery.player.VideoPlayerController;

import com.brisafen.lock.LockActivity;

import model.LockStatus;

import ga.a_2;

public final class FocusDescriber implements a_2 {
    public final boolean focused;
    public final int kind;
    public final boolean justClicked;
    public final Object target;

    /**
     * General form, which GestureHandler uses with kind 0.
     */
    public FocusDescriber(int kind0, Object target, boolean focused, boolean justClicked) {
        this.kind = kind0;
        this.focused = focused;
        this.justClicked = justClicked;
        this.target = target;
    }

    /**
     * Lock variant: focused and justClicked are printed as canUseBiometric and hasAnyRed.
     */
    public FocusDescriber(LockStatus status, boolean focused, boolean justClicked) {
        this.kind = 1;
        this.target = status;
        this.focused = focused;
        this.justClicked = justClicked;
    }

    @Override
    public final Object invoke() {
        boolean justClicked = this.justClicked;
        boolean focused = this.focused;

        switch (this.kind) {
            case 0:
                final VideoViewHolder h = (VideoViewHolder) this.target;
                // lastIsShow prints isSeeking, which GestureHandler sets to whether the controller
                // was fully visible at touch start.
                return "setTouchFocusListener isFocus: " + focused + ", justClick: " + justClicked + ", lastIsShow: " + h.isSeeking;
            case 1:
                final LockStatus status = (LockStatus) this.target;
                final int min = LockActivity.defaultFlag;
                return "refreshRedDot: passwordStatus: " + status + ", canUseBiometric: " + focused + ", hasAnyRed: " + justClicked;
            default:
                final VideoPlayerController h2 = (VideoPlayerController) this.target;
                return "setTouchFocusListener isFocus: " + focused + ", justClick: " + justClicked + ", lastIsShow: " + h2.isSeeking;
        }
    }
}
