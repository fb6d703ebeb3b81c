/*
 * Holds the lazily built list of language options and an optional change callback, and decides
 * which option counts as selected. A stored label that matches an option wins over the device
 * locale.
 */
package language

import android.os.Build
import android.os.LocaleList
import app.action.TaskInvoker
import app.ads2.InitValueSupplier
import app.core.logging.DelegateHolder
import app.core.prefs.StorageUtil
import logger.LoggerRegistry
import java.util.Locale

internal object LanguageManager {
    val languageList: Lazy<ArrayList<LanguageOption>> = lazy(InitValueSupplier(28) as () -> ArrayList<LanguageOption>)
    /**
     * Null until a caller assigns it; LanguageClickListener invokes it after saving a new choice.
     */
    var onLanguageChanged: TaskInvoker? = null
    @JvmStatic
    fun resolveSelectedLanguage(): LanguageOption {
        val languages = languageList.value
        // A missing or non-String value becomes null, which matches no label, so the locale checks
        // run.
        val stored = StorageUtil.getPref("", "locale_language") as? String
        if (DelegateHolder.isLoggable()) {
            var message: String? = null
            for (tree in LoggerRegistry.trees) {
                if (message == null && DelegateHolder.isLoggable()) {
                    message = "getSelectedLanguage: language: $stored"
                }
                tree.write(3, message, null)
            }
        }
        val match = languages.find { it.label == stored }
        if (match != null) return match
        // Nothing stored: fall back to the device locale, then its language, then English
        val locale = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            LocaleList.getDefault().get(0)
        } else {
            Locale.getDefault()
        })
        DelegateHolder.debug { "getSelectedLanguage: defaultLocaleList: $locale" }
        val full = languages.find {
            locale.language == it.locale.language &&
                    locale.country == it.locale.country
        }
        if (full != null) return full
        // Example: a device in fr_CA with only a French-France entry fails the full match but
        // returns that entry here. find takes the first match in list order.
        val langOnly = languages.find { locale.language == it.locale.language }
        if (langOnly != null) return langOnly
        val englishMatch = languages.find {
            Locale.ENGLISH.language == it.locale.language
        }
        // Assumes the list has an English entry; if none matches, the cast throws.
        return englishMatch as LanguageOption

    }
}
