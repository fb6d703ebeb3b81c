/*
 * Stand-in for the factory interface of the User Messaging Platform's internal Dagger component
 * (UMP, not served here).
 */
package provider

interface InstanceProvider {
    fun provideInstance(): Any?
}
