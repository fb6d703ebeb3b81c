package playback

typealias VideoPlayer = player.VideoPlayer
