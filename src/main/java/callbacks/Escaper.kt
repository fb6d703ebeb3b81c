package callbacks

typealias Escaper = app.util.Escaper
