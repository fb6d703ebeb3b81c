/*
 * Follow-up work for CollageSaveView, posted by TypeClickListener. Kinds 0 and 1 both call w1_2.W
 * with the host's activity. Any other kind clears the host's isCaptured flag and dismisses the
 * host.
 */
package app.collage.actions;

import com.bumptech.glide.request.RequestOptions;
import com.google.android.gms.internal.measurement.w1_2;
import com.callevex.collage.save.CollageSaveActivity;

public final class TypeDelayedTask implements Runnable {
    public final CollageSaveView host;
    public final int kind;

    public TypeDelayedTask(CollageSaveView host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    public final void run() {
        switch (kind) {
            case 0:
                RequestOptions imageOptions = CollageSaveActivity.imageOptions;
                w1_2.W(host.activity);
                return;
            case 1:
                RequestOptions imageOptions1 = CollageSaveActivity.imageOptions;
                w1_2.W(host.activity);
                return;
            default:
                // isCaptured is cleared before dismiss, so the host is not left marked as captured
                // once it is closed.
                host.isCaptured = false;
                host.dismiss();
        }
    }
}
