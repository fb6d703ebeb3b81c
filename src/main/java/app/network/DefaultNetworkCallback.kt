package app.network

typealias DefaultNetworkCallback = android.net.ConnectivityManager.NetworkCallback
