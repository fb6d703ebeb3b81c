/*
 * Stand-in for Guava's MoreObjects.ToStringHelper value holder (private in guava): one name/value
 * entry of the helper's linked list.
 */
package values

class ValueNode {
    @JvmField var name: String? = null
    @JvmField var value: Any? = null
    @JvmField var next: ValueNode? = null
}
