/*
 * Stand-in for the User Messaging Platform's Dagger instance factory (UMP, not served here): it
 * hands out the one instance it was built with.
 */
package holders

class InstanceHolder(@JvmField val instance: Any?)
