package ads

typealias OpenAdManager = admob.OpenAdManager
