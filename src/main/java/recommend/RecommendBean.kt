/*
 * Holds one recommendation search together with its result items, a bookmark and two UI flags.
 */
package recommend

class RecommendBean(
    val search: String
) {
    var itemList: ArrayList<RecommendItem>? = null
    var bookmark: String? = null
    var isLoading = false
    var isEnabled = true
    /**
     * Equality and hash use only search, itemList and bookmark, so toggling isLoading or isEnabled
     * never changes them.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RecommendBean) return false
        return search == other.search && itemList == other.itemList && bookmark == other.bookmark
    }

    override fun hashCode(): Int {
        var result = search.hashCode()
        result = 31 * result + (itemList?.hashCode() ?: 0)
        result = 31 * result + (bookmark?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "RecommendBean(search=$search, itemList=$itemList, bookmark=$bookmark)"
    }
}
