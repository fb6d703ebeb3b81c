package listeners

/** Long-press listener a TouchViewGroup takes; the view calls nothing on it. */
interface OnLongPressListener
