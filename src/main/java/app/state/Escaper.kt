package app.state

typealias Escaper = app.util.Escaper
