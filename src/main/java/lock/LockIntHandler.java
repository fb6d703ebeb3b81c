/*
 * Passes a failure count to the lock screen. Both kinds call onVerifyFailed on the helper's host,
 * which must be a LockActivity.
 */
package lock;

import com.brisafen.lock.LockActivity;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class LockIntHandler implements Function1 {

    public final int kind;
    public final LockSwitchHelper owner;

    public LockIntHandler(LockSwitchHelper owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object failCount) {
        // Unboxing fails with a NullPointerException on null and a ClassCastException on a
        // non-Integer argument.
        int intFailCount = (Integer) failCount;
        switch (kind){
            case 0:
                ((LockActivity) owner.host).onVerifyFailed(intFailCount);
                return Unit.INSTANCE;
            default:
                ((LockActivity) owner.host).onVerifyFailed(intFailCount);
                return Unit.INSTANCE;
        }
    }
}
