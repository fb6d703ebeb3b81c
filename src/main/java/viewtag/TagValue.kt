package viewtag

/** The value ConvertHelper.setViewTag keeps as a view tag; nothing calls it, so no narrower type is known. */
typealias TagValue = Any
