package app.secret.listeners

/** What the vault page is doing: browsing, selecting for edit, or searching (the list mode enum). */
typealias SecretPageMode = app.home.album.AlbumLoadState

/** The search controller's reset under the name the vault's callbacks call. */
fun app.task.dispatch.ListRefresher.resetMode() = reset()
