package app.core.mime

import android.content.Context

/** Turns a stored text key into the app's text of that name; a key with no such text is shown as it is. */
object MimeResolver {
    @JvmStatic
    fun resolve(context: Context, key: String): String {
        val id = context.resources.getIdentifier(key, "string", context.packageName)
        return if (id != 0) context.getString(id) else key
    }
}
