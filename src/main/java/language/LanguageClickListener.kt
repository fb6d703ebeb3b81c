/*
 * Handles the buttons of the language dialog. Kind 0 only dismisses the dialog. Any other kind
 * also reads the choice from the dialog's adapter, then saves and announces it only when it
 * differs from the LanguageOption held in dialog.binding. Saving stores the option's label under
 * locale_language, which is the same key and field that LanguageManager.resolveSelectedLanguage
 * matches on.
 */
package language

import android.view.View
import app.core.logging.DelegateHolder
import app.core.prefs.StorageUtil
import app.lock.dialog.SecuritySettingsDialog
import logger.LoggerRegistry

internal class LanguageClickListener(
    val dialog: SecuritySettingsDialog,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                dialog.dismiss()
                return
            }
            else -> {
                dialog.dismiss()
                // dialog.data holds the lazy LanguageAdapter that the list shows.
                val adapter = (dialog.data as Lazy<*>).value as LanguageAdapter
                val selectedLanguage = adapter.selectedLanguage
                if (DelegateHolder.isLoggable()) {
                    // The message is built once, on the first tree and only while logging is
                    // enabled, and every tree then gets that same string.
                    var message: String? = null
                    for (tree in LoggerRegistry.trees) {
                        if (message == null && DelegateHolder.isLoggable()) {
                            message = "language: selectedLanguage: $selectedLanguage"
                        }
                        tree.write(3, message, null)
                    }
                }
                val language = selectedLanguage
                // A null binding never equals the selection, so in that case the choice is saved.
                val expectedLanguage = dialog.binding as LanguageOption?
                if (language == expectedLanguage) {
                    return
                }
                StorageUtil.putPrefAsync(selectedLanguage.label, "locale_language")
                if (DelegateHolder.isLoggable()) {
                    var message: String? = null
                    for (tree in LoggerRegistry.trees) {
                        if (message == null && DelegateHolder.isLoggable()) {
                            message = "language: after: ${StorageUtil.getPref("", "locale_language")}"
                        }
                        tree.write(3, message, null)
                    }
                }
                val onLanguageChanged = LanguageManager.onLanguageChanged
                // The callback runs only while the dialog still has a context and a callback is
                // registered; otherwise the change is only stored.
                if (dialog.context != null && onLanguageChanged != null) {
                    onLanguageChanged.invoke()
                    return
                }
                return
            }
        }
    }
}
