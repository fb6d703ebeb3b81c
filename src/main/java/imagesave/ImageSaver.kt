package imagesave

typealias ImageSaver = storage.ImageSaver
