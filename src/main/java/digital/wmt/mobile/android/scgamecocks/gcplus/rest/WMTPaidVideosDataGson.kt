/*
 * Turns an array of records into WmtPaidItem objects, one per usable record, kept in array order.
 */
package digital.wmt.mobile.android.scgamecocks.gcplus.rest

class WMTPaidVideosDataGson {
    var data: Array<WMTPaidVideoGson>? = null

    /**
     * Every item gets the given page and contentWasRequested flag, and a null array gives an empty
     * list. Example: records with article "a", only slug "s", and neither field produce an
     * article, then a video, for two items.
     */
    fun getItems(page: Int, imageWasRequested: Boolean = false): List<WmtPaidItem> {
        val items: MutableList<WmtPaidItem> = mutableListOf()
        data?.let {
            for (wmtPaidVideoGson in it) {
                val article = wmtPaidVideoGson.article
                val slug = wmtPaidVideoGson.slug
                // An article takes priority over a slug: its value becomes the article's slug, and
                // its image uses only preview_url.
                if (article != null) {
                    items.add(
                        WmtPaidArticle(
                            article,
                            wmtPaidVideoGson.title,
                            imageUrl = wmtPaidVideoGson.preview_url,
                            datePublished = wmtPaidVideoGson.published_at,
                            contentWasRequested = imageWasRequested,
                            page = page
                        )
                    )
                } else if (slug != null) {
                    // The video branch prefers preview.data.url. Records with neither article nor
                    // slug are skipped.
                    items.add(
                        WMTPaidVideo(
                            slug,
                            wmtPaidVideoGson.title,
                            imageUrl = wmtPaidVideoGson.preview?.data?.url ?: wmtPaidVideoGson.preview_url,
                            datePublished = wmtPaidVideoGson.published_at,
                            contentWasRequested = imageWasRequested,
                            page = page
                        )
                    )
                }
            }
        }
        return items
    }
}
