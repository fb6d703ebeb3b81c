package language

import java.util.Locale

/**
 * One row of the language list: the name in its own script, the string resource of its name in the
 * app language, its locale, and whether it is one of the Indian languages listed first in India.
 */
data class LanguageOption(
    val label: String,
    val labelResId: Int,
    val locale: Locale,
    val isIndian: Boolean
)
