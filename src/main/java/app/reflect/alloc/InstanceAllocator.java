/*
 * Picks, once during class initialization, the first of four object-creation strategies that can
 * be set up, and publishes it in allocator. It tries sun.misc.Unsafe.allocateInstance first, then
 * ObjectStreamClass's constructor-id newInstance, then ObjectInputStream.newInstance. It ends with
 * FallbackAllocator when all three fail.
 */
package app.reflect.alloc;

import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Allocates instances by reflection, using the first mechanism that is available when this class loads.
 */
public abstract class InstanceAllocator { 
  /**
   * Assigned once in the static block and never null, because every branch of the nested try
   * blocks sets alloc.
   */
  public static final InstanceAllocator allocator;
  
  static {
    InstanceAllocator alloc;
    // Any exception in a step, such as a missing class, field or method or a refused
    // setAccessible, moves on to the next strategy without being logged.
    try {
      Class<?> unsafeClass = Class.forName("sun.misc.Unsafe");
      Field f = unsafeClass.getDeclaredField("theUnsafe");
      f.setAccessible(true);
      Object unsafe = f.get(null);
      Method allocateInstance = unsafeClass.getMethod("allocateInstance", Class.class);
      alloc = new UnsafeInstanceAllocator(allocateInstance, unsafe);
    } catch (Exception e1) {
      try {
        Method getConstructorId
            = ObjectStreamClass.class.getDeclaredMethod("getConstructorId", Class.class);
        getConstructorId.setAccessible(true);
        // The constructor id is looked up for Object.class, and the cast unboxes the Integer that
        // the reflective call returns.
        int constructorId = (Integer) getConstructorId.invoke(null, Object.class);
        Method newInstance = ObjectStreamClass.class
            .getDeclaredMethod("newInstance", Class.class, int.class);
        newInstance.setAccessible(true);
        alloc = new ConstructorIdAllocator(newInstance, constructorId);
      } catch (Exception e2) {
        try {
          Method newInstance = ObjectInputStream.class
              .getDeclaredMethod("newInstance", Class.class, Class.class);
          newInstance.setAccessible(true);
          alloc = new ObjectInputAllocator(newInstance);
        } catch (Exception e3) {
          alloc = new FallbackAllocator();
        }
      }
    }
    allocator = alloc;
  }

  public abstract Object allocate(Class<?> rawType) throws IllegalAccessException, InvocationTargetException;
}
