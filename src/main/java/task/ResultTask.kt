package task

/** The recommend panel's fetch result, posted to the main thread: LockEmailSentTask's kind 1. */
typealias ResultTask = app.lock.listeners.LockEmailSentTask
