package androidx.emoji2.text

import app.helper.SharedHelper

/** The emoji font lookup helper for API 28 and later; it reads signatures like the base helper. */
class b_2(kind: Int) : SharedHelper(kind)
