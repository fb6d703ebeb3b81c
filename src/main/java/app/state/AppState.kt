package app.state

typealias AppState = state.AppState
