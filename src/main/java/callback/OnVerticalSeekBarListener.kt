package callback

/** Listener a VerticalSeekBar takes; the bar calls nothing on it. */
interface OnVerticalSeekBarListener
