// Stand-in for a value type of the script interpreter inside the measurement SDK of Google Analytics for
// Firebase (play-services-measurement internals, not served here), under the obfuscated name the app's
// copies of its array helpers use: only the members those helpers name.
package com.google.android.gms.internal.measurement;

import java.util.Iterator;
import java.util.TreeMap;

/** An array value with holes: p() is its length, q(i) the element, s(i) whether i is set. */
public class d_2 implements n_2 {
    private final TreeMap<Integer, n_2> elements = new TreeMap<>();
    private int length;

    public int p() {
        return length;
    }

    public n_2 q(int index) {
        n_2 value = elements.get(index);
        return value != null ? value : new f_2();
    }

    public boolean s(int index) {
        return elements.containsKey(index);
    }

    public void r(int index, n_2 value) {
        elements.put(index, value);
        length = Math.max(length, index + 1);
    }

    /** The set indices in order. */
    public Iterator<Integer> j() {
        return elements.keySet().iterator();
    }

    @Override
    public Boolean k() {
        return true;
    }
}
