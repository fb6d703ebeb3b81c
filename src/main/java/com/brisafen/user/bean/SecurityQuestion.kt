/*
 * Holds a security question's type, the user's input and a tip, with Java-style getters and
 * setters. @Keep stops code shrinking from removing or renaming it. isEmptyInput is true when
 * input is null or "".
 */
package com.brisafen.user.bean

import android.text.TextUtils
import androidx.annotation.Keep

@Keep
class SecurityQuestion(type: String, input: String?, tip: String?) {
    private var type: String = ""
    private var input: String? = ""
    private var tip: String? = ""
    fun getType(): String {
        return type
    }

    fun setType(type: String) {
        this.type = type
    }

    fun getInput(): String? {
        return input
    }

    fun setInput(input: String?) {
        this.input = input
    }

    fun getTip(): String? {
        return tip
    }

    fun setTip(tip: String?) {
        this.tip = tip
    }

    fun isEmptyInput(): Boolean = TextUtils.isEmpty(input)

    override fun toString(): String {
        return "SecurityQuestion(type='$type', input=$input, tip=$tip)"
    }

    /**
     * Runs after the property initializers above, so the constructor arguments replace the default
     * empty values.
     */
    init {
        this.type = type
        this.input = input
        this.tip = tip
    }

    companion object
}
