package lockstate

/**
 * Whether the red "new" dots of the lock settings still show.
 */
object LockRedTags {
    var biometric = true
    var lockType = true
    var question = true
}
