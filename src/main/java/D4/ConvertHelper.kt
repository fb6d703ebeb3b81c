package D4

typealias ConvertHelper = app.contextutil.ConvertHelper
