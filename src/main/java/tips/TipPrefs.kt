package tips

typealias TipPrefs = app.tips.TipPrefs
