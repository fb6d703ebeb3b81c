package baseui

typealias BaseActivity = app.core.base.BaseActivity
