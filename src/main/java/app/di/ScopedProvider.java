/*
 * Caches the first value a factory provider yields and returns it on every later get. The
 * UNINITIALIZED sentinel, not null, marks the empty state, so a null result is cached too.
 */
package app.di;

import app.inject.InstanceProvider;

public final class ScopedProvider implements InstanceProvider {
   public static final Object UNINITIALIZED = new Object();
   public volatile ProviderSource factory;
   public volatile Object instance;

   // Double-checked locking: the factory is asked only once and then released.
   @Override
   public final Object get() {
      Object result = this.instance;
      Object uninitialized = UNINITIALIZED;
      if(result == uninitialized) {
         synchronized(this) {
            result = this.instance;
            if(result == uninitialized) {
               result = this.factory.get();
               Object current = this.instance;
               // A reentrant call from inside the factory may already have stored a value; the
               // same object is accepted, a different one is rejected.
               if(current != uninitialized && current != result) {
                  throw new IllegalStateException("Scoped provider was invoked recursively returning different results: "
                        + current + " & " + result + ". This is likely due to a circular dependency.");
               }

               this.instance = result;
               this.factory = null;
            }
         }
      }

      return result;
   }
}
