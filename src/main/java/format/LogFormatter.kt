package format

/**
 * A debug line about a position of the vault's floating add button, built only when logged:
 * kind 4 the fractions applied, kind 5 the position moved to.
 */
class LogFormatter(val kind: Int, val x: Float, val y: Float) : () -> Any? {
    override fun invoke(): Any? =
        if (kind == 4) "applyPercent: xPercent: $x, yPercent: $y" else "moveToPosition: x: $x, y: $y"
}
