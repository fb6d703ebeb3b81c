package util

typealias ToastUtils = toast.ToastUtils
