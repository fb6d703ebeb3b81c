package app.core.share

typealias Escaper = app.util.Escaper
