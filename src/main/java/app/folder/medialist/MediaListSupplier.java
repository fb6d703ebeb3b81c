/*
 * Supplies a value for a MediaListActivity, chosen by the type given at construction. Types 0 and
 * 1 both refresh the activity's listRefresher when it is set and return Unit. Type 2 returns the
 * activity's MediaListViewModel from a ViewModelProvider, so repeated calls get the same instance
 * while the activity's store lives. Type 3 builds a new MediaActionHandler, and any other value
 * builds a new SecretImportController with false.
 */
package app.folder.medialist;

import app.task.dispatch.ListRefresher;
import androidx.lifecycle.ViewModelProvider;

import media.MediaActionHandler;
import pageswitch.SecretImportController;

import com.brisafen.secret.ui.folder.medialist.MediaListActivity;

public final class MediaListSupplier implements ga.a_2 {
    public final int type;

    public final MediaListActivity activity;

    public MediaListSupplier(MediaListActivity mediaListActivity, int i) {
        this.type = i;
        this.activity = mediaListActivity;
    }

    @Override
    public final Object invoke() {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        MediaListActivity mediaListActivity = this.activity;
        switch (this.type) {
            case 0:
                ListRefresher listRefresher = mediaListActivity.listRefresher;
                // A null listRefresher means nothing refreshes, but Unit is still returned.
                if (listRefresher != null) {
                    listRefresher.refresh();
                }
                return unit;
            case 1:
                ListRefresher listRefresher2 = mediaListActivity.listRefresher;
                if (listRefresher2 != null) {
                    listRefresher2.refresh();
                }
                return unit;
            case 2:
                boolean finishOnResume = MediaListActivity.finishOnResume;
                return (MediaListViewModel) new ViewModelProvider(mediaListActivity).get(MediaListViewModel.class);
            case 3:
                boolean finishOnResume2 = MediaListActivity.finishOnResume;
                return new MediaActionHandler(mediaListActivity);
            default:
                boolean finishOnResume3 = MediaListActivity.finishOnResume;
                return new SecretImportController(mediaListActivity, false);
        }
    }
}
