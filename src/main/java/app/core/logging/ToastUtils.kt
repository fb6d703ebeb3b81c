package app.core.logging

typealias ToastUtils = toast.ToastUtils
