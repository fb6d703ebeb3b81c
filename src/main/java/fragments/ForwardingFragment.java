/*
 * Forwards fragment lifecycle callbacks to an optional DispatchTask. Activity creation calls
 * start, a configuration change calls syncState and resume calls refresh. Destroying the view
 * calls release and then drops the reference.
 */
package fragments;

import app.removebg.handlers.DispatchTask;

import android.content.res.Configuration;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

public final class ForwardingFragment extends Fragment {

    /**
     * Stays null until assigned from outside; each callback checks it, so a fragment without a
     * listener just runs the framework behaviour.
     */
    public DispatchTask lifecycleListener;

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        DispatchTask listener = lifecycleListener;
        if (listener != null) {
            getResources().getConfiguration();
            listener.start();
        }
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        DispatchTask listener = lifecycleListener;
        if (listener != null) {
            listener.syncState();
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        DispatchTask listener = lifecycleListener;
        if (listener != null) {
            listener.release();
            // Cleared after release, so later callbacks do nothing until a new listener is
            // assigned.
            lifecycleListener = null;
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        DispatchTask listener = lifecycleListener;
        if (listener != null) {
            listener.refresh();
        }
    }
}
