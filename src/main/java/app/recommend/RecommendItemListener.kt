package app.recommend

import recommend.RecommendBean

/** Gets whether a recommend page was parsed, and the bean it filled. */
typealias RecommendItemListener = (Boolean, RecommendBean) -> Unit
