/*
 * Creates an object by calling ObjectInputStream's static newInstance by reflection, passing the
 * requested class and Object.class. This happens only after CallbackWrapper.checkInstantiable
 * returns no reason to refuse.
 */
package app.reflect.alloc;

import app.search2.CallbackWrapper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Allocates instances using {@code ObjectInputStream.newInstance}.
 */
public final class ObjectInputAllocator extends InstanceAllocator {
  public final Method method;

  public ObjectInputAllocator(Method method) {
    this.method = method;
  }

  @Override public Object allocate(Class<?> rawType)
      throws IllegalAccessException, InvocationTargetException {
    String reason = CallbackWrapper.checkInstantiable(rawType);
    // A non-null reason stops with an AssertionError before any reflective call is made.
    if (reason != null) {
      throw new AssertionError(
          "UnsafeAllocator is used for non-instantiable type: " + reason);
    }
    return method.invoke(null, rawType, Object.class);
  }
}
