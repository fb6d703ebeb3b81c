package app.helper

/**
 * SecretDataDatabase's companion, kept in its migrations field: SecretInitTask opens the secret
 * media database under its lock.
 */
class RatingDialogBinding(@JvmField val kind: Int)
