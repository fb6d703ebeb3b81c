// Stand-in for the screen-state receiver of the Google Mobile Ads SDK (play-services-ads, not served
// here): the SDK's visibility trackers that it would tell are not here.
package screen;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class ScreenStateReceiver extends BroadcastReceiver {
    public final Object monitor;

    public ScreenStateReceiver(Object monitor) {
        this.monitor = monitor;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
