// Stand-in for an internal ad-view type of the AppLovin SDK that the app's copy of one of its callbacks
// names.
package com.applovin.impl.adview

open class a_2
