// Stand-in for Firebase Messaging's wake-lock holder (WakeLockHolder, package-private in
// firebase-messaging): no wake lock is taken here, so completing an intent releases nothing.
package messaging;

import android.content.Intent;

public final class WakefulIntents {
    public static void complete(Intent intent) {
    }
}
