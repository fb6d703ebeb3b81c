package security

import android.content.Context
import com.brisafen.lock.R

/** The security questions offered, by the type key a SecurityQuestion stores. */
object SecurityQuestionTypes {

    @JvmField
    val types = listOf("pet", "city", "school", "friend", "food", "book")

    /** The question text of a type key; an unknown key is shown as it is. */
    @JvmStatic
    fun getTypeTitle(context: Context, type: String): String = when (type) {
        "pet" -> context.getString(R.string.security_question_pet)
        "city" -> context.getString(R.string.security_question_city)
        "school" -> context.getString(R.string.security_question_school)
        "friend" -> context.getString(R.string.security_question_friend)
        "food" -> context.getString(R.string.security_question_food)
        "book" -> context.getString(R.string.security_question_book)
        else -> type
    }
}
