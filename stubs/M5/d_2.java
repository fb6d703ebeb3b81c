// Stand-in for Firebase App Check's StorageHelper tag holder (firebase-appcheck), which the decompiled RemoveBgTask names under this obfuscated name and which
// the served library does not expose under it: that task's library branch compiles against it;
// nothing in the app creates one.
package M5;

public class d_2 {
    public static class Tag {
        public final String b = "StorageHelper";
    }

    public static final Tag b = new Tag();
}
