package ui

typealias ToastUtils = toast.ToastUtils
