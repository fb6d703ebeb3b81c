package callbacks

/** A callback that carries the object it acts for (value), its role (kind), and one extra argument. */
class TaggedCallback(val value: Any?, val kind: Int, val extra: Any?)
