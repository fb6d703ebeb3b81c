package text

typealias StringSearch = app.text.StringSearch
