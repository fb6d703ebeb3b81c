// androidx.core's window-insets listener types under the names the app's copy of a Material layout uses.
package compat

typealias InsetsListener = androidx.core.view.OnApplyWindowInsetsListener

typealias WindowInsetsWrapper = androidx.core.view.WindowInsetsCompat
