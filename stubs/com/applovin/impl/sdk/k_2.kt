// Stand-in for an internal type of the AppLovin SDK that the app's copy of its image loading names.
package com.applovin.impl.sdk

open class k_2
