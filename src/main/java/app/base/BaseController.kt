package app.base

typealias BaseController = tabs.BaseController
