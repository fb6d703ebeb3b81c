package strings

typealias StringJoin = app.text.StringFormatter
