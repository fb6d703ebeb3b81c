// Stand-in for a string builder helper of Firebase (firebase-common), which the decompiled RemoveBgTask names under this obfuscated name and which
// the served library does not expose under it: that task's library branch compiles against it;
// nothing in the app creates one.
package S2;

public class v_2 {
    public static StringBuilder w(String first, String value, String last) {
        return new StringBuilder(first).append(value).append(last);
    }
}
