/*
 * Base for app screens that keeps a static registry of live activities keyed by simple class name.
 * It forwards each lifecycle callback to an optional ActionDispatcher as a numeric code: 1 create,
 * 2 start, 3 restart, 4 resume, 5 pause, 6 stop and 7 destroy. It also runs releaseResources at
 * most once. Subclasses implement initContent for setup and releaseResources for teardown, and
 * prepareCreate is a hook that runs before the framework's onCreate.
 */
package app.base.activity;

import app.dispatch.ActionDispatcher;

import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Arrays;
import java.util.HashMap;

public abstract class BaseActivity extends AppCompatActivity {
    /**
     * A second live instance of the same class replaces the first under the shared key.
     */
    public static final HashMap activities = new HashMap();
    public ActionDispatcher lifecycleListener;
    /**
     * Set once cleanup has run, whichever of finish or onDestroy comes first.
     */
    public boolean finished = false;

    @Override
    public void finish() {
        super.finish();
        // Releasing here frees resources as soon as the screen closes instead of waiting for
        // onDestroy, which the flag then skips.
        if (!this.finished) {
            releaseResources();
        }
        this.finished = true;
    }

    public abstract void initContent(Bundle bundle);

    @Override
    public void onCreate(Bundle bundle) {
        prepareCreate();
        super.onCreate(bundle);
        // Registering before initContent means the activity is already in the map while
        // initContent runs.
        activities.put(getClass().getSimpleName(), this);
        initContent(bundle);
        // The dispatcher receives code 1 only if prepareCreate or initContent assigned it.
        ActionDispatcher actionDispatcher = this.lifecycleListener;
        if (actionDispatcher != null) {
            actionDispatcher.onDialogClick(1);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The two-argument remove deletes the entry only if it still maps to this instance, so
        // destroying an older instance never evicts a newer one of the same class.
        activities.remove(getClass().getSimpleName(), this);
        ActionDispatcher actionDispatcher = this.lifecycleListener;
        if (actionDispatcher != null) {
            actionDispatcher.onDialogClick(7);
        }
        // Cleared after code 7 so no later callback reaches the dispatcher.
        this.lifecycleListener = null;
        if (!this.finished) {
            releaseResources();
        }
        this.finished = true;
    }

    @Override
    public boolean onKeyDown(int i, KeyEvent keyEvent) {
        if (i == 4) {
            keyEvent.getAction();
        }
        return super.onKeyDown(i, keyEvent);
    }

    @Override
    public void onPause() {
        super.onPause();
        ActionDispatcher actionDispatcher = this.lifecycleListener;
        if (actionDispatcher != null) {
            actionDispatcher.onDialogClick(5);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        StringBuilder sb = new StringBuilder();
        sb.append("permissionResult: grantResults = ");
        sb.append(Arrays.toString(grantResults));
        Log.d("PermissionUtil", sb.toString());
        for (int result : grantResults) {
        }
    }

    @Override
    public final void onRestart() {
        super.onRestart();
        StringBuilder sb = new StringBuilder();
        sb.append("doFocusChange: this = ");
        sb.append(this);
        sb.append(" hasFocus = ");
        sb.append(true);
        Log.d("BaseActivity", sb.toString());
        ActionDispatcher actionDispatcher = this.lifecycleListener;
        if (actionDispatcher != null) {
            actionDispatcher.onDialogClick(3);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        ActionDispatcher actionDispatcher = this.lifecycleListener;
        if (actionDispatcher != null) {
            actionDispatcher.onDialogClick(4);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        ActionDispatcher actionDispatcher = this.lifecycleListener;
        if (actionDispatcher != null) {
            actionDispatcher.onDialogClick(2);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        StringBuilder sb = new StringBuilder();
        sb.append("doFocusChange: this = ");
        sb.append(this);
        sb.append(" hasFocus = ");
        sb.append(false);
        Log.d("BaseActivity", sb.toString());
        ActionDispatcher actionDispatcher = this.lifecycleListener;
        if (actionDispatcher != null) {
            actionDispatcher.onDialogClick(6);
        }
    }

    public void prepareCreate() {
    }

    public abstract void releaseResources();
}
