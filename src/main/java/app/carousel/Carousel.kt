package app.carousel

/** A carousel that steps to its next item on every animation repeat. */
class Carousel(val config: Config) {
    var index = 0
    var dirty = false

    class Config(val items: List<Any?>)
}
