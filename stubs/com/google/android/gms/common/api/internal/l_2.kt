// The connection callback type under the obfuscated name that the app's copy of the client builder uses.
package com.google.android.gms.common.api.internal

typealias l_2 = ConnectionCallbacks
