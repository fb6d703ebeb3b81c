package com.google.android.material.datepicker

import android.os.LocaleList
import java.util.Locale

/**
 * The app helper the optimizer merged into this class: the first locale of a locale list.
 */
object E_2 {
    @JvmStatic
    fun e(locales: LocaleList): Locale = locales.get(0)
}
