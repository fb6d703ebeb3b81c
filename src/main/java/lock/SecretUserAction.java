/*
 * Marks a verification step and then calls into the owner. Both kinds set B_2.d to true and send
 * the same debug message to every registered logger. Kind 0 then calls owner.e() and any other
 * kind calls owner.d(). Because the flag is set first, it is already true when the owner call
 * runs. No other state is kept beyond the kind and owner given to the constructor.
 */
package lock;

import androidx.appcompat.widget.l1_2;

import com.google.android.gms.internal.ads.GH;
import com.google.android.gms.internal.play_billing.B_2;

import functions.Function0;

import kotlin.Unit;

import app.core.logging.DelegateHolder;
import registry.LoggerRegistry;

public final class SecretUserAction implements Function0 {

    public final int kind;
    public final l1_2 owner;

    public SecretUserAction(l1_2 owner, int kind) {
        this.kind = kind;
        this.owner = owner;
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
                    // Each logger gets the message at level 3 with a null third argument. If the
                    // second hasLoggers check fails before any message is built, the logger
                    // receives null.
                    for (DelegateHolder logger : loggers) {
                        if (message == null) {
                            if (DelegateHolder.hasLoggers()) {
                                message = GH.h("SecretUser:: setVerifyPassword: isVerifyPassword: ", true);
                            }
                        }
                        logger.logMessage(3, message, null);
                    }
                }

                // Runs after logging finishes, so the log entry comes before anything the owner
                // call does.
                owner.e();

                return Unit.INSTANCE;
            // Every kind other than 0 follows the same steps but ends with owner.d() instead of
            // owner.e().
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

                owner.d();

                return Unit.INSTANCE;
        }
    }
}
