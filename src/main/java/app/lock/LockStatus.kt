package app.lock

typealias LockStatus = model.LockStatus
