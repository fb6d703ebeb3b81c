package app.chat

/** The help page's premium dialog restores the bars on dismiss as the VIP bar's does (kind 2). */
typealias HelpDismissListener = app.core.base.DismissHandler
