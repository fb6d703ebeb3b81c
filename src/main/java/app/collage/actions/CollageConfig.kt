package app.collage.actions

typealias CollageConfig = state.CollageConfig
