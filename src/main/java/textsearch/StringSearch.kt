package textsearch

typealias StringSearch = app.text.StringSearch
