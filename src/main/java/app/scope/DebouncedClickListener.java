/*
 * Forwards a click to listener only when more than minIntervalMs have passed since the last
 * accepted click, timed with SystemClock.elapsedRealtime.
 */
package app.scope;

import android.os.SystemClock;
import android.view.View;

import com.google.android.gms.internal.play_billing.B_2;

public final class DebouncedClickListener implements View.OnClickListener {
    public final long minIntervalMs;
    public final View.OnClickListener listener;
    public DebouncedClickListener(long minIntervalMs, View.OnClickListener listener) {
        this.minIntervalMs = minIntervalMs;
        this.listener = listener;
    }
    @Override
    public final void onClick(View view) {
        // the last click time is shared by all listeners
        if (SystemClock.elapsedRealtime() - B_2.a_4 > minIntervalMs) {
            // Only accepted clicks update the stored time. For example, with minIntervalMs 500, a
            // click 300 ms after the last accepted one is dropped.
            B_2.a_4 = SystemClock.elapsedRealtime();
            listener.onClick(view);
        }
    }
}
