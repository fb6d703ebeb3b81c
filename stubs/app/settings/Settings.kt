// Stand-in for the encoder settings types of the Pangle ads SDK's video code (not served here): a
// settings object holds the value it was configured with.
package app.settings

open class Settings {
    var value: Any? = null
}

class MutableSettings : Settings() {
    fun configure(value: Any?) {
        this.value = value
    }
}

interface SettingsFactory {
    fun createSettings(newVideoBitrate: Int): Settings
}
