/*
 * Provides two deferred actions for the album selection screen, chosen by kind. Kind 0 returns the
 * FolderViewModel scoped to the activity through ViewModelProvider. Any other kind records an
 * "album_click_take_photo" event, starts the activity's albumLoader and returns Unit.
 */
package app.album.listener;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.brisafen.album.AlbumSelectedActivity;

import app.core.firebase.AndroidUtils;

import androidx.lifecycle.ViewModelProvider;




import kotlin.Unit;
import events.EventLogger;
import app.registry.LoggerRegistry;
import app.functions.Function0;

public final class SelectedPhotoFactory implements Function0 {
    public final AlbumSelectedActivity activity;
    public final int kind;

    public SelectedPhotoFactory(AlbumSelectedActivity albumSelectedActivity, int i) {
        this.kind = i;
        this.activity = albumSelectedActivity;
    }

    @Override
    public final Object invoke() {
        AlbumSelectedActivity albumSelectedActivity = this.activity;
        switch (this.kind) {
            case 0:
                int i = AlbumSelectedActivity.defaultCode;
                // Repeat calls yield the same instance while the activity lives.
                return (FolderViewModel) new ViewModelProvider(albumSelectedActivity).get(FolderViewModel.class);
            default:
                int i2 = AlbumSelectedActivity.defaultCode;
                EventLogger.log("album_click_take_photo", null, LoggerRegistry.INSTANCE);
                FirebaseAnalytics firebaseAnalytics = AndroidUtils.analytics;
                // The Firebase copy is skipped while AndroidUtils.analytics is unset, but the
                // EventLogger entry and the launch still happen.
                if (firebaseAnalytics != null) {
                    firebaseAnalytics.logEvent("album_click_take_photo", null);
                }
                albumSelectedActivity.albumLoader.launch();
                return Unit.INSTANCE;
        }
    }
}
