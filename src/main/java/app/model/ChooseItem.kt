package app.model

typealias ChooseItem = app.choose.model.ChooseItem
