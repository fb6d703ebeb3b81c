// Stand-in for the holder of keyboard-committed content that androidx.core's InputConnectionCompat hands
// to its listener.
package wrappers

import androidx.core.view.inputmethod.InputContentInfoCompat

class ContentInfoWrapper(val content: InputContentInfoCompat)
