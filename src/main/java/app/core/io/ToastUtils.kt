package app.core.io

typealias ToastUtils = toast.ToastUtils
