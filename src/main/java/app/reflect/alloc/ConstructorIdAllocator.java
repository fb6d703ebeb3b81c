/*
 * Creates an object by calling a reflected static method with the requested class and the stored
 * constructor id. It does so only after CallbackWrapper.checkInstantiable returns no reason to
 * refuse that class.
 */
package app.reflect.alloc;

import app.search2.CallbackWrapper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Allocates instances through {@code ObjectStreamClass.newInstance}, passing a fixed constructor id.
 */
public final class ConstructorIdAllocator extends InstanceAllocator {
  public final Method method;
  public final int constructorId;

  public ConstructorIdAllocator(Method method, int constructorId) {
    this.method = method;
    this.constructorId = constructorId;
  }

  @Override
  public Object allocate(Class<?> rawType)
      throws IllegalAccessException, InvocationTargetException {
    String reason = CallbackWrapper.checkInstantiable(rawType);
    // A non-null reason stops with an AssertionError before any reflective call is made.
    if (reason != null) {
      throw new AssertionError(
          "UnsafeAllocator is used for non-instantiable type: " + reason);
    }
    // The receiver is null because the method is static; an exception thrown inside it reaches the
    // caller wrapped in InvocationTargetException.
    return method.invoke(null, rawType, constructorId);
  }
}
