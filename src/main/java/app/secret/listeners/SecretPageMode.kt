package app.secret.listeners

/** What the vault page is doing: browsing, selecting for edit, or searching. */
enum class SecretPageMode {
    NORMAL,
    EDIT,
    SEARCH
}
