package notifier

typealias RefreshNotifier = app.secret.RefreshNotifier
