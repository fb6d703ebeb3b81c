package app.video

typealias VideoPlayer = player.VideoPlayer
