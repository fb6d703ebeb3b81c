// Stand-in for a value type that a library's mapping function hands through unchanged.
package mapping

open class MappedValue
