package app.dispatch

typealias TaskRunnable = app.task2.TaskRunnable
