package callbacks

typealias ActionCallback = app.action.ActionCallback
