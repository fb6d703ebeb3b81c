/*
 * Stand-in for an internal of Google Analytics for Firebase (a holder of the measurement host), which the decompiled app names under this readable name and which no served
 * library has under it: DispatchTask's branch for it compiles against this.
 */
package hosts

class HostHolder(val host: Any?)
