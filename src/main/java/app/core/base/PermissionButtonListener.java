/*
 * Handles the buttons of a PermissionActivity, with the action chosen by the type fixed at
 * construction. Type 0 logs the first permission request, then asks for storage access. On API 30
 * and later it opens the all-files-access settings screen if the app is not yet the external
 * storage manager; below that it requests WRITE_EXTERNAL_STORAGE at runtime. Type 1 exits the app.
 * Any other type logs its first use and opens this app's details page in system settings.
 */
package app.core.base;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import app.chat.ChatTaskAction;
import app.core.firebase.AndroidUtils;
import frame.activity.PermissionActivity;
import logging.LoggerRegistry;
import events.EventLogger;

public final class PermissionButtonListener implements View.OnClickListener {
    public final int type;
    public final PermissionActivity activity;

    public PermissionButtonListener(PermissionActivity permissionActivity, int type) {
        this.type = type;
        this.activity = permissionActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        PermissionActivity permissionActivity = this.activity;
        switch (this.type) {
            case 0:
                // The launched flag makes the request events fire only on the first click for this
                // activity instance. Later clicks still reach the permission steps below.
                if (!permissionActivity.launched) {
                    permissionActivity.launched = true;
                    EventLogger.logEvent("permission_request", null, LoggerRegistry.holder);
                    FirebaseAnalytics firebaseAnalytics = AndroidUtils.analytics;
                    // The shared analytics instance may be absent, so the Firebase event is
                    // skipped when it is null.
                    if (firebaseAnalytics != null) {
                        firebaseAnalytics.logEvent("permission_request", null);
                    }
                }
                if (Build.VERSION.SDK_INT >= 30) {
                    if (!Environment.isExternalStorageManager()) {
                        // The settings screen scoped to this package is tried first. If starting
                        // it throws, for example because no activity handles that action, the
                        // general all-files-access screen is opened instead.
                        try {
                            Uri uri = Uri.parse("package:" + permissionActivity.getPackageName());
                            Intent intent = new Intent("android.settings.MANAGE_APP_ALL_FILES_ACCESS_PERMISSION", uri);
                            permissionActivity.startActivity(intent);
                        } catch (Exception e) {
                            Intent intent2 = new Intent("android.settings.MANAGE_ALL_FILES_ACCESS_PERMISSION");
                            permissionActivity.startActivity(intent2);
                        }
                        // Reached only when access was still missing and one of the settings
                        // screens was started.
                        permissionActivity.checkPermission(true);
                    }
                } else if (permissionActivity.checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") != 0) {
                    // A result of 0 is PackageManager.PERMISSION_GRANTED, so the request is made
                    // only when the permission is not granted. 101 is the request code the
                    // activity receives back in its permission result callback.
                    permissionActivity.requestPermissions(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 101);
                }
                break;
            case 1:
                PermissionActivity.exitApp(permissionActivity);
                throw null;
            default:
                BaseActivity baseActivity = PermissionActivity.pendingTarget;
                try {
                    // The resumed flag limits the to-settings events to the first click, while the
                    // settings screen opens on every click.
                    if (!permissionActivity.resumed) {
                        permissionActivity.resumed = true;
                        LoggerRegistry.holder.logDebug(new ChatTaskAction(null, "permission_to_setting"));
                        FirebaseAnalytics firebaseAnalytics2 = AndroidUtils.analytics;
                        if (firebaseAnalytics2 != null) {
                            firebaseAnalytics2.logEvent("permission_to_setting", null);
                        }
                    }
                    Intent intent3 = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                    // The package URI scopes the details screen to this app rather than to the
                    // general app list.
                    intent3.setData(Uri.fromParts("package", permissionActivity.getPackageName(), null));
                    permissionActivity.startActivity(intent3);
                } catch (Exception e2) {
                    // Any failure to open settings is printed and recorded to Crashlytics instead
                    // of being propagated, so the click simply shows nothing.
                    e2.printStackTrace();
                    FirebaseCrashlytics.getInstance().recordException(e2);
                }
                break;
        }
    }
}
