package config

/**
 * The app's remote config. A value comes from the activated store (what a fetch would have
 * activated; nothing is fetched here) and then from the defaults below, as FirebaseRemoteConfig
 * reads them. A key in neither gives false, 0 or "".
 */
class RemoteConfig private constructor() {

    @JvmField
    val getHandler = ConfigGetHandler(ConfigGetHandler.Cache(HashMap()), ConfigGetHandler.Cache(DEFAULTS))

    fun getString(key: String): String = getHandler.getString(key)

    fun getBoolean(key: String): Boolean = getString(key).lowercase() in TRUE_VALUES

    fun getLong(key: String): Long = getString(key).toLongOrNull() ?: 0L

    fun getDouble(key: String): Double = getString(key).toDoubleOrNull() ?: 0.0

    companion object {
        private val TRUE_VALUES = setOf("1", "true", "t", "yes", "y", "on")

        /**
         * The waits the callers fall back to when a value is missing, and the switches of the tabs
         * and the pro filters, which are on.
         */
        private val DEFAULTS = mapOf(
            "start_delay_time" to "4000",
            "native_wait_skip_time" to "2000",
            "at_least_no_fill_banner_time" to "60000",
            "score_close_alpha" to "0.21",
            "is_show_recommend" to "true",
            "is_play_open" to "true",
            "is_chat_open" to "true",
            "is_filter_pro_open" to "true"
        )

        private val INSTANCE by lazy { RemoteConfig() }

        @JvmStatic
        fun getInstance(): RemoteConfig = INSTANCE
    }
}
