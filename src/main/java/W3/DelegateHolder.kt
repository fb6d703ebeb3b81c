package W3

typealias DelegateHolder = app.core.logging.DelegateHolder
