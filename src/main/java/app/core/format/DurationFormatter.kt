package app.core.format

typealias DurationFormatter = app.dispatch3.DurationFormatter
