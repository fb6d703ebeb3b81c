// Stand-in for an androidx.activity internal whose callback body the app's copy names; the library keeps
// that body private, so nothing runs here.
package androidx.activity;

public class k_2 {
    public static void b(k_2 owner) {
    }
}
