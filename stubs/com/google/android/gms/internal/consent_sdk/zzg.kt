/*
 * Stand-in for an internal of Google's User Messaging Platform (not served here): the error of a
 * consent form load, whose a() gives the public FormError.
 */
package com.google.android.gms.internal.consent_sdk

import com.google.android.ump.FormError

class zzg(val code: Int, message: String) : Exception(message) {
    fun a(): FormError = FormError(code)
}
