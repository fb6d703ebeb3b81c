// Stand-in for the mapping function type of the Play Billing library's internals, which its jar keeps
// under other names: one value in, one value out.
package mapping

interface ResultMapper {
    fun apply(e: Any?): Any?
}
