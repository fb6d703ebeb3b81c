package picker

/** The popup window of the collage colour picker. */
typealias PickerPopup = android.widget.PopupWindow
