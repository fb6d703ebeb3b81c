package app.edit.save

typealias ImageSaver = storage.ImageSaver
