/*
 * Stand-in for the private implementation interface of androidx.core's InputContentInfoCompat
 * (InputContentInfoCompatImpl, not public in androidx.core): the content of a keyboard commit,
 * which content.ContentSource describes.
 */
package image

typealias RatingDialogBinding = content.ContentSource
