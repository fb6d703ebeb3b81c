package app.ui.base

typealias BaseController = tabs.BaseController
