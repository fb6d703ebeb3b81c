// Stand-in for Firebase components' OptionalProvider (firebase-components), which the decompiled RemoveBgTask names under this obfuscated name and which
// the served library does not expose under it: that task's library branch compiles against it;
// nothing in the app creates one.
package Q5;

import e6.a_2;

public class m_2 {
    public static final Object d = new Object();
    public a_2 a;
    public Object b = d;
}
