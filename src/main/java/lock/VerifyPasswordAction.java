/*
 * Sets B_2.d to true, logs a debug message and then passes stored callbacks to the owner. The
 * three function fields are captured at construction and forwarded unchanged with a true flag.
 * Kind 0 forwards them to owner.g and any other kind to owner.f. The order is fixed: flag first,
 * then logging, then the owner call, so the flag is already true by the time the owner runs.
 */
package lock;

import androidx.appcompat.widget.l1_2;

import com.google.android.gms.internal.ads.GH;
import com.google.android.gms.internal.play_billing.B_2;

import kotlin.jvm.functions.Function2;
import functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import app.core.logging.DelegateHolder;
import registry.LoggerRegistry;

public final class VerifyPasswordAction implements Function0 {

    public final int kind;
    public final l1_2 owner;
    /**
     * Passed through as given, in the same argument position for both kinds.
     */
    public final Function1 callback;
    public final Function2 positiveAction;
    public final Function2 negativeAction;

    /**
     * Kind is the last constructor parameter here, unlike the other action classes, where it sits
     * after the owner.
     */
    public VerifyPasswordAction(l1_2 owner, Function1 callback, Function2 positiveAction, Function2 negativeAction, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.callback = callback;
        this.positiveAction = positiveAction;
        this.negativeAction = negativeAction;
    }

    @Override
    public final Object invoke() {
        switch (kind){
            case 0:
                B_2.d = true;

                if (DelegateHolder.hasLoggers()) {
                    DelegateHolder[] loggers = LoggerRegistry.loggers;
                    // the message is built once, by the first logger that accepts it
                    String message = null;
                    // The message is built lazily inside the loop, so nothing is formatted when
                    // the registry array is empty. Each logger then gets it at level 3.
                    for (DelegateHolder logger : loggers) {
                        if (message == null) {
                            if (DelegateHolder.hasLoggers()) {
                                message = GH.h("SecretUser:: setVerifyPassword: isVerifyPassword: ", true);
                            }
                        }
                        logger.logMessage(3, message, null);
                    }
                }

                // The argument order is callback, positive, then negative, followed by true.
                owner.g(callback, positiveAction, negativeAction, true);

                return Unit.INSTANCE;
            // Any kind other than 0 repeats the same flag and log steps, then calls owner.f with
            // the same arguments.
            default:
                B_2.d = true;

                if (DelegateHolder.hasLoggers()) {
                    DelegateHolder[] loggers2 = LoggerRegistry.loggers;
                    String message2 = null;
                    for (DelegateHolder logger2 : loggers2) {
                        if (message2 == null) {
                            if (DelegateHolder.hasLoggers()) {
                                message2 = GH.h("SecretUser:: setVerifyPassword: isVerifyPassword: ", true);
                            }
                        }
                        logger2.logMessage(3, message2, null);
                    }
                }

                // Takes the same four arguments as the owner.g call above; only the method
                // differs.
                owner.f(callback, positiveAction, negativeAction, true);

                return Unit.INSTANCE;
        }
    }
}
