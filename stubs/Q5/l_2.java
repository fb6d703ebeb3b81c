// Stand-in for Firebase components' LazySet (firebase-components), which the decompiled RemoveBgTask names under this obfuscated name and which
// the served library does not expose under it: that task's library branch compiles against it;
// nothing in the app creates one.
package Q5;

import java.util.Set;

public class l_2 {
    public Set<Object> a;
    public Set<Object> b;
}
