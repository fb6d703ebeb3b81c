package videoplayer

typealias VideoPlayer = player.VideoPlayer
