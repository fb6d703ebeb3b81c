// Stand-in for com.google.firebase.inject.Provider (firebase-components), which the decompiled RemoveBgTask names under this obfuscated name and which
// the served library does not expose under it: that task's library branch compiles against it;
// nothing in the app creates one.
package e6;

public interface c_2 {
    Object get();
}
