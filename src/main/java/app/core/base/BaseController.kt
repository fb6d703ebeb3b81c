package app.core.base

typealias BaseController = tabs.BaseController
