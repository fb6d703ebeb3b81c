/*
 * Stand-in for material's CalendarItemStyle.create (package-private in
 * com.google.android.material.datepicker): a date picker cell style, kept as its style resource.
 */
package styles

import android.content.Context

class ItemStyle(@JvmField val styleResId: Int)

object ItemStyleFactory {
    @JvmStatic
    fun create(context: Context, styleResId: Int): ItemStyle = ItemStyle(styleResId)
}
