package events

/** A billing event hook of BillingFlow; kind tells the hooks apart. */
class EventHandler(@JvmField val kind: Int)
