package filemenu

/** Gets the row a file menu popup was clicked on. */
typealias FileMenuListener = (Any?) -> Unit
