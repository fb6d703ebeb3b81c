/*
 * Adapts a no-argument action into a one-argument function: invoke casts its argument to Boolean,
 * ignores the value, runs the action and returns Unit.INSTANCE.
 */
package app.core.dialog;

import functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class ActionRunner implements Function1 {
    public final int type;
    public final Function0 action;

    public ActionRunner(int type, Function0 action) {
        this.type = type;
        this.action = action;
    }

    @Override
    public final Object invoke(Object obj) {
        int currentType = type;
        ((Boolean) obj).booleanValue();
        // Both branches run the action the same way, so every type value gives the same result.
        switch (currentType) {
            case 0:
                {
                    action.invoke();
                    return Unit.INSTANCE;
                }
            default:
                {
                    action.invoke();
                    return Unit.INSTANCE;
                }
        }
    }
}
