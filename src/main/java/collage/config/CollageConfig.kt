package collage.config

typealias CollageConfig = state.CollageConfig
