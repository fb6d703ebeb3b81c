/*
 * Stand-in for the Play services package-change listener of the Firebase internals that the
 * decompiled ControlReceiver names here (no served library has it under this name). Nothing in the
 * app creates one, so the receiver's package-change branch never runs.
 */
package playservices

class PlayServicesListener(@JvmField val widget: Any?)
