package bundles

typealias StringFormatter = app.text.StringFormatter
