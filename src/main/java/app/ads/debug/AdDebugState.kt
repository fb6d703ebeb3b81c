package app.ads.debug

/** Whether the ads SDK's debug logging is on; read and written under [lock]. */
object AdDebugState {
    val lock = Any()
    var enabled = false
}
