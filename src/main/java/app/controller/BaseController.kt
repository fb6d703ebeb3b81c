package app.controller

typealias BaseController = tabs.BaseController
