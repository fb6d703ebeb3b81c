/*
 * Mutable holder of attempt count, maximum attempts and delay in milliseconds.
 */
package download;

import com.google.android.gms.internal.play_billing.B_2;

public final class TaskStats extends B_2 {
    public int attempts;
    public int delayMs;
    public int maxAttempts;
}
