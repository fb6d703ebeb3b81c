package app.recommend

/** Called once a csrf token is in hand (kotlin's Function0 under the name the code gives it). */
typealias RecommendLazyFactory = () -> Unit
