package escape

typealias Escaper = app.util.Escaper
