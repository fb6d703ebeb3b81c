package background

typealias BackgroundPanel = panels.BackgroundPanel
