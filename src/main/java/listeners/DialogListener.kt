package listeners

import callback.BiCallback

/** Told the two sides of the custom collage ratio when its dialog (NoAdsDialog kind 9) is confirmed. */
typealias DialogListener = BiCallback<Any?, Any?>
