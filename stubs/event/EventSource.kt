/*
 * Stand-ins for an event source and its callback that a library merged into AppInfoDao names
 * (the library is not identified): a source takes subscribers.
 */
package event

interface EventCallback

interface EventSource {
    fun subscribe(subscriber: Any?)
}
