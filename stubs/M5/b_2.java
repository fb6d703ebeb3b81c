// Stand-in for Firebase App Check's DefaultFirebaseAppCheck (firebase-appcheck), which the decompiled RemoveBgTask names under this obfuscated name and which
// the served library does not expose under it: that task's library branch compiles against it;
// nothing in the app creates one.
package M5;

public class b_2 {
    public static class Storage {
        public Lazy a;
    }

    public interface Lazy {
        Object get();
    }

    public Storage c = new Storage();
    public a_2 i;
}
