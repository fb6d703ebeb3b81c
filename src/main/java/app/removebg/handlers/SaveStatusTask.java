/*
 * A Function0 that does one of four jobs, picked by kind. Kinds 0 and 2 and the default branch
 * each build a debug line about a save screen's refresh state and return it as a string. That line
 * holds a flag from the target activity, the status code and the save path. The target must then
 * be RemoveSaveActivity, EditSaveActivity or CollageSaveActivity respectively, or the cast fails.
 * Kind 1, made by the second constructor, logs a biometric lock error with its code. It then
 * either refreshes the target list or shows the text as a toast, and returns Unit.
 */
package app.removebg.handlers;

import android.os.Bundle;

import com.brinelin.image.save.EditSaveActivity;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.callevex.collage.save.CollageSaveActivity;
import com.callevex.removebg.RemoveSaveActivity;

import app.core.base.BaseActivity;
import app.core.firebase.AndroidUtils;
import lock.ListRefresher;
import kotlin.jvm.functions.Function0;
import com.bumptech.glide.c_2;
import toast.ToastUtils;
import kotlin.Unit;
import events.EventLogger;
import app.logging.registry.LoggerRegistry;

public final class SaveStatusTask implements Function0 {
    /**
     * Selects the branch of invoke: 1 is the biometric error handler; 0, 2 and any other value
     * build the status message for the matching activity type.
     */
    public final int kind;
    /**
     * Holds the save path for the message kinds, which invoke casts back to String, or the error
     * message to toast for kind 1.
     */
    public final CharSequence text;
    /**
     * Must match kind, because invoke casts it without checking; a mismatch throws
     * ClassCastException.
     */
    public final Object target;
    /**
     * Holds the save status for the message kinds, or the biometric error code for kind 1.
     */
    public final int code;

    /**
     * Used for the message kinds; the caller picks kind to match the concrete activity passed in.
     */
    public SaveStatusTask(BaseActivity activity, int status, String savePath, int kind) {
        this.kind = kind;
        this.target = activity;
        this.code = status;
        this.text = savePath;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                StringBuilder sb = new StringBuilder();
                sb.append("CollageSaveTT:: ");
                sb.append(" refreshStatus: isInDelay: ");
                sb.append(((RemoveSaveActivity) this.target).isFirstRun());
                sb.append(", status: ");
                sb.append(this.code);
                sb.append(", savePath: ");
                sb.append((String) this.text);
                return sb.toString();
            case 1:
                Bundle bundle = c_2.d();
                int errorCode = this.code;
                bundle.putString("type", "errorCode: " + errorCode);
                EventLogger.logEvent("lock_biometric_error", bundle, LoggerRegistry.defaultLogger);
                FirebaseAnalytics firebaseAnalytics = AndroidUtils.analytics;
                if (firebaseAnalytics != null) {
                    firebaseAnalytics.logEvent("lock_biometric_error", bundle);
                }
                // Code 11 refreshes the list instead of showing a toast; every other code shows
                // the text, if there is one.
                if (errorCode == 11) {
                    ((ListRefresher) this.target).refresh();
                } else {
                    CharSequence charSequence = this.text;
                    // A null text, or one whose toString returns null, shows no toast.
                    if (charSequence != null) {
                        String obj = charSequence.toString();
                        if (obj != null) {
                            ToastUtils.show(obj);
                        }
                    }
                }
                return Unit.INSTANCE;
            case 2:
                StringBuilder sb2 = new StringBuilder();
                sb2.append("CollageSaveTT:: ");
                sb2.append(" refreshStatus: isInDelay: ");
                sb2.append(((EditSaveActivity) this.target).isLoaded);
                sb2.append(", status: ");
                sb2.append(this.code);
                sb2.append(", savePath: ");
                sb2.append((String) this.text);
                return sb2.toString();
            default:
                StringBuilder sb3 = new StringBuilder();
                sb3.append("CollageSaveTT:: ");
                sb3.append(" refreshStatus: isInDelay: ");
                sb3.append(((CollageSaveActivity) this.target).isActive());
                sb3.append(", status: ");
                sb3.append(this.code);
                sb3.append(", savePath: ");
                sb3.append((String) this.text);
                return sb3.toString();
        }
    }

    /**
     * Fixes kind to 1, so objects built here always run the biometric error branch.
     */
    public SaveStatusTask(int code, ListRefresher target, CharSequence text) {
        this.kind = 1;
        this.code = code;
        this.target = target;
        this.text = text;
    }
}
