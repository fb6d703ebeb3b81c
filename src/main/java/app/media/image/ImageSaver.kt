package app.media.image

typealias ImageSaver = storage.ImageSaver
