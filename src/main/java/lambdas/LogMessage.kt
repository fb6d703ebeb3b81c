package lambdas

import kotlin.jvm.internal.Ref

/**
 * A debug line built only when a logger asks for it. kind picks the message and what owner and
 * value hold.
 */
class LogMessage(private val owner: Any?, private val kind: Int, private val value: Any?) : () -> Any? {

    constructor(kind: Int, value: Any?) : this(null, kind, value)

    override fun invoke(): Any? = when (kind) {
        4 -> "LockTT:: verifySecurityQuestion: matchCount: ${(owner as Ref.IntRef).element}, size: ${(value as List<*>).size}"
        5 -> "CollageTT:: setFrame: frame: $value"
        6, 11, 16, 23 -> "onItemClick: holder: $owner, item: $value"
        else -> "onItemClick: holder: $owner, media: $value"
    }
}
