// An androidx.core.widget interface under the obfuscated name the app's copy of a helper class uses; the
// class overrides none of its members, so nothing is asked of it here.
package androidx.core.widget

interface k_2
