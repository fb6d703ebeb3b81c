package collage.state

/** The event queue state an EventDispatcher built for a collage view starts with. */
class CollageState
