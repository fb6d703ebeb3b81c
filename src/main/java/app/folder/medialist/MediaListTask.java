/*
 * Runs one of two deferred steps on a MediaListActivity, and the constructor's argument order
 * picks which. Type 0, built from (showMessage, activity), shows a string-resource toast only when
 * showMessage is false and then always finishes the activity. Type 1, built from (activity,
 * showMessage), reloads the media with a null first argument and showMessage passed through.
 */
package app.folder.medialist;

import toast.ToastUtils;

import com.brisafen.secret.ui.folder.medialist.MediaListActivity;

public final class MediaListTask implements Runnable {

    public final int type;

    public final MediaListActivity activity;

    public MediaListTask(MediaListActivity activity, boolean showMessage) {
        this.type = 1;
        this.activity = activity;
        this.showMessage = showMessage;
    }

    public final boolean showMessage;

    public MediaListTask(boolean showMessage, MediaListActivity mediaListActivity) {
        this.type = 0;
        this.showMessage = showMessage;
        this.activity = mediaListActivity;
    }

    @Override
    public final void run() {
        boolean showMessage = this.showMessage;
        MediaListActivity mediaListActivity = this.activity;
        switch (this.type) {
            case 0:
                boolean finishOnResume = MediaListActivity.finishOnResume;
                if (!showMessage) {
                    String string = mediaListActivity.getString(2131951829);
                    ToastUtils.show(string);
                }
                mediaListActivity.finish();
                break;
            default:
                boolean finishOnResume2 = MediaListActivity.finishOnResume;
                mediaListActivity.reloadMedia(null, showMessage);
                break;
        }
    }
}
