package secretstate

/**
 * Whether the red "new" dot of the vault trash still shows.
 */
object SecretRedTags {
    var trash = false
}
