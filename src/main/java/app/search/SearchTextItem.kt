/*
 * Value type for one suggestion row, with equality based on title and iconRes.
 */
package app.search

class SearchTextItem(@JvmField val title: String, @JvmField val iconRes: Int) {
    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o == null || javaClass != o.javaClass) return false

        val that = o as SearchTextItem

        if (this.title != that.title)
            return false
        return this.iconRes == that.iconRes
    }

    override fun hashCode(): Int {
        // Uses the same two fields as equals, so equal items hash alike. Example: a title hashing
        // to 2 with iconRes 7 gives 2*961+7 = 1929.
        return this.title.hashCode() * 31 * 31 +
                this.iconRes
    }

    override fun toString(): String {
        // desc is always printed as null.
        return "SearchTextItem(title=" +
                this.title +
                ", desc=null" +
                ", iconRes=" +
                this.iconRes +
                ")"
    }
}
