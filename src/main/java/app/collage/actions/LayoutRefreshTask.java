/*
 * When run, tells the given CaptureRelativeLayout to save its capture. The kind field picks a
 * switch branch, but both branches make the same saveCapture call, so any kind value gives the
 * same result.
 */
package app.collage.actions;

import com.callevex.collage.save.CaptureRelativeLayout;

public final class LayoutRefreshTask implements Runnable {
    public final CaptureRelativeLayout layout;
    public final int kind;

    public LayoutRefreshTask(CaptureRelativeLayout layout, int kind) {
        this.kind = kind;
        this.layout = layout;
    }

    public final void run() {
        switch (kind) {
            case 0:
                int initialState = CaptureRelativeLayout.INITIAL_STATE;
                layout.saveCapture();
                break;
            default:
                int initialState2 = CaptureRelativeLayout.INITIAL_STATE;
                layout.saveCapture();
        }
    }
}
