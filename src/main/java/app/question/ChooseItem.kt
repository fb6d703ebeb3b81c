package app.question

typealias ChooseItem = app.choose.model.ChooseItem
