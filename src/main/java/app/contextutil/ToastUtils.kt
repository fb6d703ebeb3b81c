package app.contextutil

typealias ToastUtils = toast.ToastUtils
