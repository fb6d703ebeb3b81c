// Stand-in for Firebase App Check's DefaultAppCheckToken (firebase-appcheck), which the decompiled RemoveBgTask names under this obfuscated name and which
// the served library does not expose under it: that task's library branch compiles against it;
// nothing in the app creates one.
package M5;

public class a_2 {
    public final String token;

    private a_2(String token) {
        this.token = token;
    }

    public static a_2 b(String rawToken) {
        return new a_2(rawToken);
    }

    public static a_2 a(String json) {
        return new a_2(json);
    }
}
