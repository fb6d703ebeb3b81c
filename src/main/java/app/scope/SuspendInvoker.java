/*
 * Coroutine lambda that runs a Function0 action once. invoke builds a fresh instance through
 * create and calls invokeSuspend directly, which checks the incoming value and then calls action.
 * invoke returns Unit.
 */
package app.scope;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

import com.google.android.gms.internal.play_billing.B_2;

public final class SuspendInvoker extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function0 action;
    public SuspendInvoker(Function0 action, Continuation continuation) {
        // Arity 2 matches Function2's scope and continuation parameters.
        super(2, continuation);
        this.action = action;
    }
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SuspendInvoker(action, continuation);
    }
    @Override
    public final Object invoke(Object obj, Object continuation) {
        SuspendInvoker suspendInvoker = (SuspendInvoker) create((CoroutineScope) obj, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        suspendInvoker.invokeSuspend(unit);
        return unit;
    }
    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the resumed value is a failed Result, so action runs only on success.
        kotlin.ResultKt.throwOnFailure(obj);
        action.invoke();
        return Unit.INSTANCE;
    }
}
