package password

typealias LockStatus = model.LockStatus
