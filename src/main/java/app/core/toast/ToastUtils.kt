package app.core.toast

typealias ToastUtils = toast.ToastUtils
