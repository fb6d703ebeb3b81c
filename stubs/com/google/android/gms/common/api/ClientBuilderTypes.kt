// The Google API client types under the obfuscated names that the app's copy of the client builder uses.
package com.google.android.gms.common.api

typealias g = GoogleApiClient.ConnectionCallbacks
typealias h_2 = GoogleApiClient.OnConnectionFailedListener
typealias c_2 = Api.Client
