package app.refresh

typealias RefreshNotifier = app.secret.RefreshNotifier
