package crop

/** Called with the crop ratio the user picked. */
typealias CropCallback = (EditItem) -> Unit
