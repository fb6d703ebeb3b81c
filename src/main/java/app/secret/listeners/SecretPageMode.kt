package app.secret.listeners

/** What the vault page is doing: browsing, selecting for edit, or searching (the list mode enum). */
typealias SecretPageMode = app.home.album.AlbumLoadState
