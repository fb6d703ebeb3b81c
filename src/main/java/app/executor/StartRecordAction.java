/*
 * Coroutine body that, when run, passes the activity's class name and the string
 * "start_record_act" to StorageUtil.putPref, swallowing any failure.
 */
package app.executor;

import android.app.Activity;

import kotlin.coroutines.Continuation;

import app.core.prefs.StorageUtil;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

import com.google.android.gms.internal.play_billing.B_2;

public final class StartRecordAction extends SuspendLambda implements Function2<Object, Object, Object> {
   public Object scope;
   public final Activity activity;

   public StartRecordAction(Activity activity, Continuation continuation) {
      // The 2 is the arity of Function2: the scope and the continuation.
      super(2, continuation);
      this.activity = activity;
   }

   @Override
   public final Continuation create(Object scope, Continuation continuation) {
      // Each start gets a fresh instance with the same activity and the new scope.
      StartRecordAction action = new StartRecordAction(this.activity, continuation);
      action.scope = scope;
      return action;
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      StartRecordAction action = (StartRecordAction)create((CoroutineScope)scope, (Continuation)continuation);
      Unit unit = Unit.INSTANCE;
      // invokeSuspend never suspends here and always yields Unit, so its result can be replaced by
      // Unit.
      action.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      kotlin.ResultKt.throwOnFailure(result);
      CoroutineScope scope = (CoroutineScope)this.scope;
      Activity activity = this.activity;

      try {
         StorageUtil tag = StorageUtil.INSTANCE;
         StorageUtil.putPref(activity.getClass().getName(), "start_record_act");
      } catch (Throwable e) {
         B_2.d(e);
      }

      return Unit.INSTANCE;
   }
}
