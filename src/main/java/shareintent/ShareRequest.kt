package shareintent

typealias ShareRequest = app.media.intent.ShareRequest
