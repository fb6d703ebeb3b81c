package app.toast

typealias ToastUtils = toast.ToastUtils
