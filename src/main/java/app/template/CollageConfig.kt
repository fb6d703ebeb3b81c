package app.template

typealias CollageConfig = state.CollageConfig
