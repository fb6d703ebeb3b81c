/*
 * Stand-in for an internal of Google Analytics for Firebase (the upload controller's setup options), which the decompiled app names under this readable name and which no served
 * library has under it: DispatchTask's branch for it compiles against this.
 */
package setup

class SetupOptions
