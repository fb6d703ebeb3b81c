package secretstate

/**
 * The vault's directory under external storage.
 */
object SecretStorage {
    var path: String? = null
}
