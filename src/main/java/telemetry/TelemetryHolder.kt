package telemetry

/** Holds the current telemetry value; reading it starts nothing. */
class TelemetryHolder {
    var value: Any? = null

    fun current(): Any? = value

    companion object {
        @JvmField
        val shared = TelemetryHolder()
    }
}
