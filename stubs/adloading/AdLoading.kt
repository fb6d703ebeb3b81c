/*
 * Stand-in for internals of the Google Mobile Ads SDK (ad load failure and completion relays), which the decompiled app names under this readable name and which no served
 * library has under it: DispatchTask's branch for it compiles against this. An ad never fills.
 */
package adloading

interface AdLoadCallback {
    fun onFailedToLoad(code: Int)
}

interface CompletionListener {
    fun g3(list: List<Any?>)
}

class AdRequestHolder(val callback: AdLoadCallback?)

class AdFailureNotifier(val request: AdRequestHolder)

class AdFailureRelay(val callback: AdLoadCallback?)

class AdCompletionRelay(val listener: CompletionListener?)
