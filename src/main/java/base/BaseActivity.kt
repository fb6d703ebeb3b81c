package base

typealias BaseActivity = app.core.base.BaseActivity
