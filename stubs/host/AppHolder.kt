/*
 * Stand-in for the application module of the User Messaging Platform's internal Dagger component
 * (UMP, not served here).
 */
package host

class AppHolder(@JvmField val application: Any?)
