package background

typealias BackgroundCallback = panels.BackgroundCallback
