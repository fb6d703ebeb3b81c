/*
 * Runs one lock outcome on a LockSwitchHelper. Kinds 0 and 2 call reset. Kind 1 reports a
 * successful "Pin" verification to the host LockActivity, and any other kind reports "Gesture".
 */
package lock;

import com.brisafen.lock.LockActivity;

import functions.Function0;

import kotlin.Unit;

public final class LockOptionAction implements Function0 {

    public final int kind;
    public final LockSwitchHelper owner;

    public LockOptionAction(LockSwitchHelper owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (kind){
            case 0:
                owner.reset();
                return Unit.INSTANCE;
            case 1:
                ((LockActivity) owner.host).onVerifySuccess("Pin", false);
                return Unit.INSTANCE;
            case 2:
                owner.reset();
                return Unit.INSTANCE;
            default:
                ((LockActivity) owner.host).onVerifySuccess("Gesture", false);
                return Unit.INSTANCE;
        }
    }
}
