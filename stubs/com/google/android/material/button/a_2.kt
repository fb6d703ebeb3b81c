// A Material button listener type under the obfuscated name the app's copy uses; the class implementing
// it overrides none of its members.
package com.google.android.material.button

interface a_2
