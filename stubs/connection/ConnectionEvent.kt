/*
 * Stand-in for an internal of Google Analytics for Firebase (a service connection event), which the decompiled app names under this readable name and which no served
 * library has under it: DispatchTask's branch for it compiles against this.
 */
package connection

class ConnectionEvent(val handler: Any?)
