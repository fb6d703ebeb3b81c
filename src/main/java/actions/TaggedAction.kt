package actions

/**
 * A deferred action of the kind-switch holders. Kind 8 is the one the custom ratio dialog
 * (NoAdsDialog kind 9) keeps with itself as target; nothing in the code we have runs it.
 */
class TaggedAction(val kind: Int, val target: Any?)
