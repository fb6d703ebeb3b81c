/*
 * A Runnable that delivers one boolean update to a target object, choosing the handling by kind.
 * The constructors fix kind and target; run casts target to the type its kind expects, so a kind
 * paired with the wrong target throws ClassCastException. Each branch uses flag as the new value:
 * clearing the task's own flag, setting the default data-collection state, starting a logging
 * task, updating a connectivity state or forwarding to another handler.
 */
package app.view;

import app.core.logging.LoggingService;
import app.db.ResourceHolder;
import app.helper.AppSession;
import app.helper.Logger2;
import app.helper.MeasurementController;

import app.ads.util.AdLogger;

import holders.HolderOwner;

import threading.ThreadUtils;

import toggles.StateUpdater;

import android.view.View;

import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.gms.internal.ads.FJ;
import com.google.android.gms.internal.ads.Nb;
import com.google.android.gms.internal.ads.Nj;
import com.google.android.gms.internal.ads.QJ;
import com.google.android.gms.internal.ads.Ro;
import com.google.android.gms.internal.ads.el;
import com.google.android.gms.internal.ads.kk;
import com.google.android.gms.internal.ads.w_2;

import java.util.Map;
import java.util.Objects;

public final class DispatchTask implements Runnable {

    /**
     * Values 0 through 7 select the cases in run; any other value goes to the StateUpdater branch.
     */
    public final int kind;
    public final Object target;
    public boolean flag;

    public DispatchTask(AspectRatioFrameLayout layout) {
        this.kind = 0;
        this.target = layout;
    }

    /**
     * requireNonNull makes a null controller fail at construction rather than later inside run.
     */
    public DispatchTask(MeasurementController controller, boolean flag) {
        this.kind = 1;
        this.flag = flag;
        this.target = Objects.requireNonNull(controller);
    }

    public DispatchTask(Object target, boolean flag, int kind) {
        this.kind = kind;
        this.target = target;
        this.flag = flag;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                // This only clears this task's own flag; the layout target is never touched.
                flag = false;
                return;
            case 1: {
                MeasurementController controller = ((MeasurementController) target);
                AppSession session = (AppSession) controller.session;
                // The effective state is read before the default changes, so the checks below can
                // tell whether it moved.
                boolean wasEnabled = session.isDataCollectionEnabled();
                boolean previousDefault = session.defaultDataCollection != null && session.defaultDataCollection;
                boolean enabled = flag;
                session.defaultDataCollection = enabled;
                // An unset default counts as false, so setting false on a fresh session logs
                // "already set". The update still goes ahead.
                if (previousDefault == enabled) {
                    Logger2 logger = session.logger;
                    AppSession.checkInitialized(logger);
                    logger.verbose.logValue(enabled, "Default data collection state already set to");
                }
                // Warns when the effective state did not change, or when it disagrees with the new
                // default. Example: wasEnabled true and flag false, while the session still
                // reports enabled, meets both conditions.
                if (session.isDataCollectionEnabled() == wasEnabled
                        || session.isDataCollectionEnabled() != (session.defaultDataCollection != null && session.defaultDataCollection)) {
                    Logger2 logger = session.logger;
                    AppSession.checkInitialized(logger);
                    logger.warning.logValues(enabled, wasEnabled, "Default data collection is different than actual status");
                }
                // Runs on every path, including after the warnings.
                controller.applyDataCollection();
                return;
            }
            case 2: {
                LoggingService loggingService = ((LoggingService) target);
                // The start time lets the failure log carry the elapsed milliseconds.
                long currentTimeMillis = System.currentTimeMillis();
                try {
                    LoggingService.createTask(loggingService.context, loggingService.settings, flag, loggingService.options).execute();
                } catch (NullPointerException e) {
                    loggingService.eventLogger.logEvent(2027, System.currentTimeMillis() - currentTimeMillis, e);
                }
                return;
            }
            case 3: {
                HolderOwner owner = (HolderOwner) target;
                // Must run on the main thread, and the check comes before any state is changed.
                ThreadUtils.assertMainThread();
                ResourceHolder resource = (ResourceHolder) owner.resourceHolder;
                boolean wasInitialized = resource.flag;
                resource.flag = flag;
                // The listener is called only when the stored value actually changes, so repeated
                // identical updates are not passed on.
                if (wasInitialized != flag) {
                    ((com.bumptech.glide.manager.ConnectivityMonitor.ConnectivityListener) resource.first).onConnectivityChanged(flag);
                }
                return;
            }
            case 4:
                // Forwards the flag to the listener that LibraryAccess returns for the target.
                LibraryAccess.listener(target).onConnectivityChanged(flag);
                return;
            case 5:
                ((Nb) target).B(flag);
                return;
            case 6: {
                Nj nj = (Nj) target;
                // With no associated ad view, the call is logged as an error and dropped.
                if (nj.w == null) {
                    AdLogger.error("Ad should be associated with an ad view before calling recordCustomClickGesture()");
                    return;
                }
                View G2 = ((kk) nj.w).G2();
                Map I1 = ((kk) nj.w).I1();
                Map K1 = ((kk) nj.w).K1();
                nj.n.o(null, G2, I1, K1, flag, nj.o(), 0);
                return;
            }
            case 7: {
                w_2 source = (w_2) target;
                String str = Ro.a;
                QJ qj = source.b.a;
                // The stored value is written and an update is posted only when flag differs from
                // it.
                if (qj.R != flag) {
                    qj.R = flag;
                    FJ fj = new FJ(flag);
                    el el = qj.n;
                    el.c(23, fj);
                    el.d();
                    return;
                }
                return;
            }
            default:
                // Every kind outside 0–7 ends here, and update always receives false as its second
                // argument.
                StateUpdater updater = (StateUpdater) target;
                updater.update(flag, false);
        }

    }
}
