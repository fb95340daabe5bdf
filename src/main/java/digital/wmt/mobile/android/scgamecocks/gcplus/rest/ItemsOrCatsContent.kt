/*
 * Settings that hold a title, a label and a content list; getCategory converts them into one
 * WMTPaidCategory.
 */
package digital.wmt.mobile.android.scgamecocks.gcplus.rest

open class ItemsOrCatsContent: BlockContentSettingsGeneralGson() {
    var content: RoadInnerContentGson? = null
    var title: String? = null
    var label: String? = null

    fun getCategory(id: Long, sort: Int): WMTPaidCategory {
        val category = WMTPaidCategory(id, title, label, null, sort)
        val items = mutableListOf<WmtPaidItem>()
        for (i in content?.items ?: emptyArray()) {
            val article = i.item?.article
            val video = i.item?.video

            // A video wins over an article, entries with neither are skipped, and each item's sort
            // defaults to 0.
            val item = if (video != null) {
                WMTPaidVideo(video, sort = i.sort ?: 0)
            } else if (article != null) {
                WmtPaidArticle(article, sort = i.sort ?: 0)
            } else {
                continue
            }
            items.add(item)
        }
        category.items = items
        // Sub-categories are copied over only when present; otherwise the category keeps its
        // constructor value.
        content?.categories?.let {
            category.categories = it.asList()
        }
        return category
    }

}
