package app.core.utils

typealias ToastUtils = toast.ToastUtils
