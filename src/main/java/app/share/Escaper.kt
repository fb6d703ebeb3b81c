package app.share

typealias Escaper = app.util.Escaper
