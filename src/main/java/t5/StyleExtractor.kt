package t5

/** Reads the weight and italic flag of a font entry; kind names the entry type. */
class StyleExtractor(val kind: Int)
