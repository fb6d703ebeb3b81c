package remoteconfig

typealias RemoteConfig = config.RemoteConfig
