package app.ui.toast

typealias ToastUtils = toast.ToastUtils
