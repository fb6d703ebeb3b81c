package s9

typealias CollageConfig = state.CollageConfig
