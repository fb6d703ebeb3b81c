// Stand-in for a unit of work that a library's internals run inside a transaction: it runs and returns a value.
package sync

interface TransactionBlock {
    fun execute(): Any?
}
