/*
 * Produces debug log text for a CaptureRelativeLayout. Kind 0 gives an onSizeChanged line and any
 * other kind a saveBitmap line. Each combines the width and height given at construction with the
 * layout's target size and capture callback.
 */
package app.collage.actions;

import app.text.StringFormatter;
import com.callevex.collage.save.CaptureRelativeLayout;
import ga.a_2;

public final class SaveTextTask implements a_2 {
    public final int width;
    public final int height;
    public final CaptureRelativeLayout layout;
    public final int kind;

    public SaveTextTask(int width, int height, CaptureRelativeLayout layout, int kind) {
        this.kind = kind;
        this.width = width;
        this.height = height;
        this.layout = layout;
    }

    /**
     * The layout fields are read when invoke runs, not when the task is built. The text therefore
     * shows the layout's current target size and callback next to the fixed width and height.
     */
    public final Object invoke() {
        switch (kind) {
            case 0:
                int targetWidth = layout.targetWidth;
                int targetHeight = layout.targetHeight;
                CollageCaptureCallback captureListener = layout.callback;
                StringBuilder message = new StringBuilder("CollageSaveTT:: onSizeChanged: w: ");
                message.append(width);
                message.append(", h: ");
                // The height value, the target width and both request labels go through
                // StringFormatter.appendValues, and the target height appended next completes the
                // line.
                StringFormatter.appendValues(height, targetWidth, ", requestWidth: ", ", requestHeight: ", message);
                message.append(targetHeight);
                message.append(", captureListener: ");
                message.append(captureListener);
                return message.toString();
            default:
                int targetWidth2 = layout.targetWidth;
                int targetHeight2 = layout.targetHeight;
                CollageCaptureCallback captureListener2 = layout.callback;
                StringBuilder message2 = new StringBuilder("CollageSaveTT:: saveBitmap: width: ");
                message2.append(width);
                message2.append(", height: ");
                StringFormatter.appendValues(height, targetWidth2, ", requestWidth: ", ", requestHeight: ", message2);
                message2.append(targetHeight2);
                message2.append(", captureListener: ");
                message2.append(captureListener2);
                return message2.toString();
        }
    }
}
