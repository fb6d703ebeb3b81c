package app.collageconfig

typealias CollageConfig = state.CollageConfig
