package controller

typealias BaseController = tabs.BaseController
