// Stands in for Glide's SingletonConnectivityReceiver.FrameworkConnectivityMonitor (package-private in the
// Glide jar): a is unregister, b is register.
package com.bumptech.glide.manager

interface p_2 {
    fun a()

    fun b(): Boolean
}
