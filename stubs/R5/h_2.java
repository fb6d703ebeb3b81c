// Stand-in for Firebase's delegating scheduled future (firebase-common executors), which the decompiled RemoveBgTask names under this obfuscated name and which
// the served library does not expose under it: that task's library branch compiles against it;
// nothing in the app creates one.
package R5;

public class h_2 {
    public void j(Object value) {}

    public void k(Throwable failure) {}
}
