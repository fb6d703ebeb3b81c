package com.brisafen.albumhelper

import android.app.Application
import android.util.TypedValue
import android.view.ContextThemeWrapper
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.button.MaterialButton
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ResourceIdsTest {
    private val context: Application = ApplicationProvider.getApplicationContext()

    @Test
    fun themeColoursResolveThroughTheAttrIdsTheCodeWrites() {
        val theme = context.resources.newTheme()
        theme.applyStyle(R.style.AppThemeDark, true)
        val value = TypedValue()
        // HomeActivity and PermissionActivity read the bar colours as 2130968952 and 2130968948.
        assertTrue(theme.resolveAttribute(2130968952, value, true))
        assertEquals(context.getColor(R.color.surfaceDark), value.data)
        assertTrue(theme.resolveAttribute(2130968948, value, true))
        assertEquals(context.getColor(R.color.onSurfaceDark), value.data)
    }

    @Test
    fun materialWidgetsInflateWithFrameworkAttrsNewerThanAapt() {
        // MaterialButton reads ColorStateListItem_android_lStar, which the build puts back into R.
        val button = MaterialButton(ContextThemeWrapper(context, R.style.AppThemeLight))
        assertTrue(button.backgroundTintList != null)
    }
}
