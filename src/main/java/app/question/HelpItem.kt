package app.question

typealias HelpItem = help.HelpItem
