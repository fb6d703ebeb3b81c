/*
 * Callback that ConsentManager holds as consentCallback and fallbackCallback: ConsentLoadListener
 * invokes it when the consent flow ends without a form, and ConsentDismissListener invokes it
 * after the form closes. On invoke it logs which event happened, chosen by kind, then runs the
 * LazyMessage stored in its ScreenStateMonitor's pendingMap, if any.
 */
package ads;

import app.observers.LazyMessage;
import ads.monitor.ScreenStateMonitor;
import app.core.logging.DelegateHolder;
import logging.LoggerRegistry;
import functions.Function0;
import kotlin.Unit;

public final class SubscribeCallback implements Function0 {
    /**
     * Fixed at construction, so one instance always logs the same message.
     */
    public final int kind;
    public final ScreenStateMonitor monitor;

    public SubscribeCallback(ScreenStateMonitor screenStateMonitor, int kindId) {
        this.kind = kindId;
        this.monitor = screenStateMonitor;
    }


    /**
     * The two branches differ only in the logged text; each returns Unit after running the pending
     * action.
     */
    @Override
    public final Object invoke() {
        int i = this.kind;
        ScreenStateMonitor screenStateMonitor = this.monitor;
        // kind 0 is the update event, any other kind the dismissal
        switch (i) {
            case 0:
                LoggerRegistry.instance.getClass();
                if (DelegateHolder.hasLoggers()) {
                    DelegateHolder[] dArr = LoggerRegistry.loggers;
                    String str = null;
                    // The text is set at the first logger and reused for the rest.
                    for (DelegateHolder delegateHolder : dArr) {
                        if (str == null) {
                            delegateHolder.getClass();
                            if (DelegateHolder.hasLoggers()) {
                                str = "subscribe: onUpdated";
                            }
                        }
                        delegateHolder.logMessage(3, str, null);
                    }
                }
                // pendingMap must hold a LazyMessage or null, since the cast throws
                // ClassCastException otherwise; null means nothing is waiting and only the log
                // line is written.
                LazyMessage lazyMessage = (LazyMessage) screenStateMonitor.pendingMap;
                if (lazyMessage != null) {
                    lazyMessage.invoke();
                }
                return Unit.INSTANCE;
            default:
                LoggerRegistry.instance.getClass();
                if (DelegateHolder.hasLoggers()) {
                    DelegateHolder[] dArr2 = LoggerRegistry.loggers;
                    String str2 = null;
                    for (DelegateHolder delegateHolder2 : dArr2) {
                        if (str2 == null) {
                            delegateHolder2.getClass();
                            if (DelegateHolder.hasLoggers()) {
                                str2 = "subscribe: onDismissed";
                            }
                        }
                        delegateHolder2.logMessage(3, str2, null);
                    }
                }
                LazyMessage lazyMessage2 = (LazyMessage) screenStateMonitor.pendingMap;
                if (lazyMessage2 != null) {
                    lazyMessage2.invoke();
                }
                return Unit.INSTANCE;
        }
    }
}
