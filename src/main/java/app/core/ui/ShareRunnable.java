/*
 * Handles shared content for the home screen in two steps, chosen by type. Type 0 copies each
 * incoming Uri into a new file under RuleConfig.storageDir and turns each copy into MediaData
 * through w1_2.B. It then posts a type 1 ShareRunnable with the collected list, saves that list's
 * folders when it is not empty, and posts HomeRunnable type 0. Type 1 compares the converted list
 * with the shared list and reports share_error, share_success or share_part_error through the
 * event logger, Firebase Analytics and a toast.
 */
package app.core.ui;

import android.net.Uri;

import app.core.firebase.AndroidUtils;
import app.core.logging.DelegateHolder;
import app.dispatch3.StreamCopier;
import app.chat.ChatTaskAction;
import app.media4.FolderManager;
import app.media4.RuleConfig;
import toast.ToastUtils;
import com.google.android.gms.internal.measurement.w1_2;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.brisafen.common.media.data.MediaData;
import com.brisafen.home.ui.activity.HomeActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import events.EventLogger;
import app.logging.LoggerRegistry;

public final class ShareRunnable implements Runnable {
    public final HomeActivity activity;
    /**
     * The original shared items; in the type 1 step its size tells a full success from a partial
     * one.
     */
    public final ArrayList sharedList;
    /**
     * In type 0 this holds the source Uris. In type 1 it holds the MediaData list built by type 0,
     * which the constructor receives in this slot.
     */
    public final ArrayList uris;
    public final int type;

    @Override
    public final void run() {
        ArrayList paths;
        switch(this.type) {
            case 0:
                ArrayList list = new ArrayList();
                Iterator iterator = this.uris.iterator();

                while(iterator.hasNext()) {
                    Uri uri = (Uri)iterator.next();
                    DelegateHolder.debug(new ChatTaskAction(this.activity, 2, uri));

                    try {
                        // The file name is the current time in milliseconds, advanced past any
                        // name already taken, plus the source extension, for example 123456.jpg.
                        String ext = HomeActivity.getFileExtension(this.activity, uri);
                        long stamp = System.currentTimeMillis();
                        String destPath = RuleConfig.storageDir + File.separator + stamp + "." + ext;
                        while (new File(destPath).exists()) {
                            destPath = RuleConfig.storageDir + File.separator + (++stamp) + "." + ext;
                        }
                        // The streams close in reverse order even when the copy throws. The input
                        // is opened first, so a failed open creates no file, but a null input
                        // stream still leaves an empty file at destPath.
                        try (InputStream input = this.activity.getContentResolver().openInputStream(uri);
                             FileOutputStream output = new FileOutputStream(new File(destPath))) {
                            if (input != null) {
                                StreamCopier.copy(input, output, 8192);
                            }
                        }

                        // The message is built once, for the first logger, and then each logger in
                        // LoggerRegistry.loggers gets it at level 3.
                        if (DelegateHolder.hasLoggers()) {
                            DelegateHolder[] loggers = LoggerRegistry.loggers;
                            int count = loggers.length;
                            String message = null;

                            for(int i = 0; i < count; ++i) {
                                DelegateHolder logger = loggers[i];
                                if (message == null && DelegateHolder.hasLoggers()) {
                                    message = "dealShareData: destPath: " + destPath;
                                }

                                logger.log(3, message, null);
                            }
                        }

                        // The path is parsed with no scheme, and a null result from w1_2.B leaves
                        // this item out of the list.
                        MediaData data = w1_2.B(this.activity, Uri.parse(destPath));
                        if (data != null) {
                            list.add(data);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        FirebaseCrashlytics.getInstance().recordException(e);
                    }
                }

                // The result step is posted before saveFolders runs on this thread, so the toast
                // may appear while folders are still being saved.
                this.activity.runOnUiThread(new ShareRunnable(list, this.activity, this.sharedList, 1));
                if (list.size() > 0) {
                    FolderManager.saveFolders(list);
                }

                // Off the UI thread, both posts queue in order, so HomeRunnable type 0 runs after
                // the result step.
                this.activity.runOnUiThread(new HomeRunnable(this.activity, 0));
                break;
            default:
                paths = this.uris;
                // An empty list means no item was converted, which counts as a full failure.
                if (paths.isEmpty()) {
                    EventLogger.logEvent("share_error", null, LoggerRegistry.root);

                    FirebaseAnalytics analytics = AndroidUtils.analytics;
                    if (analytics != null) {
                        analytics.logEvent("share_error", null);
                    }

                    ToastUtils.show(this.activity.getResources().getString(2131952470));
                } else if (paths.size() != 0 && paths.size() == this.sharedList.size()) {
                    EventLogger.logEvent("share_success", null, LoggerRegistry.root);

                    FirebaseAnalytics analytics = AndroidUtils.analytics;
                    if (analytics != null) {
                        analytics.logEvent("share_success", null);
                    }

                    ToastUtils.show(this.activity.getResources().getString(2131952474));
                } else {
                    EventLogger.logEvent("share_part_error", null, LoggerRegistry.root);

                    FirebaseAnalytics analytics = AndroidUtils.analytics;
                    if (analytics != null) {
                        analytics.logEvent("share_part_error", null);
                    }

                    ToastUtils.show(this.activity.getResources().getString(2131952473));
                }
        }

    }

    public ShareRunnable(ArrayList uris, HomeActivity activity, ArrayList sharedList, int type) {
        this.type = type;
        this.uris = uris;
        this.activity = activity;
        this.sharedList = sharedList;
    }
}
