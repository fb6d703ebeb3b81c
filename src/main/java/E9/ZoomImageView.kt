package E9

typealias ZoomImageView = app.collage.log.ZoomImageView
