package format

typealias StringFormatter = app.text.StringFormatter
