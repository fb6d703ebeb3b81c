/*
 * Stand-in for the provider interface of the Dagger runtime (javax.inject.Provider as Dagger's
 * generated factories implement it) that the User Messaging Platform's internal component uses.
 */
package ads.preview

interface ListenerBinder {
    fun get(): Any?
}
