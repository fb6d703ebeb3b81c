package app.util

typealias StringFormatter = app.text.StringFormatter
