package language

import java.util.Locale

/**
 * One entry of the language list: the name in its own script, the string resource naming it, and
 * its locale. isIndian entries come right after English on devices in India.
 */
class LanguageOption(
    val label: String,
    @JvmField val nameRes: Int,
    val locale: Locale,
    val isIndian: Boolean
)
