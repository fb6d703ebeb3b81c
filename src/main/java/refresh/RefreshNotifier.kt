package refresh

typealias RefreshNotifier = app.secret.RefreshNotifier
