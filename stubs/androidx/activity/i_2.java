// Stand-in for ComponentActivity's fully-drawn report executor (private in androidx.activity), under the
// obfuscated name the app's copy uses: b holds the runnable waiting to run.
package androidx.activity;

public class i_2 {
    public Runnable b;
}
