/*
 * Adapts a ForcedLockTimer to a no-argument function. Kind 0 calls onPrimaryAction and any other
 * kind calls onSecondaryAction.
 */
package lock;

import functions.Function0;

import kotlin.Unit;

public final class ActionInvoker implements Function0<Unit> {

    public final int kind;
    public final ForcedLockTimer owner;

    public ActionInvoker(ForcedLockTimer owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Unit invoke() {
        switch (kind){
            case 0:
                owner.onPrimaryAction();
                return Unit.INSTANCE;
            // Every kind except 0 falls here.
            default:
                owner.onSecondaryAction();
                return Unit.INSTANCE;
        }
    }
}
