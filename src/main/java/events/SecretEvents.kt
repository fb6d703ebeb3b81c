package events

/** Told the vault's state changes; 1 when the vault settings screen closes. */
object SecretEvents {
    var listener: ((Int) -> Unit)? = null
}
