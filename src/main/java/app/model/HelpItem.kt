package app.model

typealias HelpItem = help.HelpItem
