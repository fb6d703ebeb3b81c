package app.collagestate

typealias CollageConfig = state.CollageConfig
