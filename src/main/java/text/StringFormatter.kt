package text

typealias StringFormatter = app.text.StringFormatter
