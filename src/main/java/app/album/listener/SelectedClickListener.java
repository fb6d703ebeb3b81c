/*
 * Routes clicks on the album selection screen to one of four actions fixed by kind. Kind 0 toggles
 * select mode, kind 1 dismisses the delete panel and counts the tip, kind 2 cancels, and any other
 * kind submits the selection. Select and cancel clicks are reported to EventLogger and, when it
 * has been set up, to Firebase Analytics.
 */
package app.album.listener;

import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.brisafen.album.AlbumSelectedActivity;

import app.core.firebase.AndroidUtils;

import albumbinding.AlbumActivityBinding;



import app.core.prefs.StorageUtil;

import app.tips.TipPrefs;
import events.EventLogger;
import app.registry.LoggerRegistry;

public final class SelectedClickListener implements View.OnClickListener {
    public final AlbumSelectedActivity activity;
    public final int kind;

    public SelectedClickListener(AlbumSelectedActivity albumSelectedActivity, int i) {
        this.kind = i;
        this.activity = albumSelectedActivity;
    }

    @Override
    public final void onClick(View view) {
        AlbumSelectedActivity albumSelectedActivity = this.activity;
        switch (this.kind) {
            case 0:
                // The flag is flipped before setChooseState so the activity's field and the
                // displayed mode stay in step.
                boolean z = !albumSelectedActivity.chosen;
                albumSelectedActivity.chosen = z;
                albumSelectedActivity.setChooseState(z);
                EventLogger.log("album_click_select", null, LoggerRegistry.INSTANCE);
                FirebaseAnalytics firebaseAnalytics = AndroidUtils.analytics;
                // AndroidUtils.analytics may be null before Firebase is set up; the event then
                // goes only to EventLogger.
                if (firebaseAnalytics != null) {
                    firebaseAnalytics.logEvent("album_click_select", null);
                    return;
                }
                return;
            case 1:
                albumSelectedActivity.showDelete = false;
                AlbumActivityBinding albumViewModel = albumSelectedActivity.binding;
                if (!(albumViewModel == null || albumViewModel.viewDelete == null)) {
                    // 8 is View.GONE, so the panel also gives up its layout space.
                    albumViewModel.viewDelete.setVisibility(8);
                }
                int count = TipPrefs.getLockTipCount();
                StorageUtil str = StorageUtil.INSTANCE;
                // Stores the tip count plus one, so a count of 2 becomes 3.
                StorageUtil.putPref(count + 1, "tip_lock_info");
                return;
            case 2:
                int i = AlbumSelectedActivity.defaultCode;
                EventLogger.log("album_click_cancel", null, LoggerRegistry.INSTANCE);
                FirebaseAnalytics firebaseAnalytics2 = AndroidUtils.analytics;
                if (firebaseAnalytics2 != null) {
                    firebaseAnalytics2.logEvent("album_click_cancel", null);
                }
                albumSelectedActivity.finish();
                return;
            default:
                int i2 = AlbumSelectedActivity.defaultCode;
                albumSelectedActivity.submitSelection();
                return;
        }
    }
}
