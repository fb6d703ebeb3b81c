package app.collage.config

typealias CollageConfig = state.CollageConfig
