package extractor

typealias StringFormatter = app.text.StringFormatter
