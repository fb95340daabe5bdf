/*
 * Describes a podcast and turns its wrapped seasons and episodes into new sorted lists. getSeasons
 * copies the season array, getEpisodesForSeason keeps the episodes whose wrapped season id equals
 * the given season's id, and getAllEpisodes copies every episode; each one sorts by order.
 */
package digital.wmt.mobile.android.scgamecocks.gcplus.rest

class PodcastGson {
    var access_granted: Boolean? = null
    var audios: DataWrapper<Array<PodcastEpisodeGson>>? = null
    var categories: WMTPaidVideoCategoriesData? = null
    var description: String? = null
    var id: Long? = null
    var image: ImageDataGson? = null
    var published_at: String? = null
    // Raw getter renamed so getSeasons() can return the sorted list
    @get:JvmName("getSeasons_2")
    var seasons: DataWrapper<Array<PodcastSeasonGson>>? = null
    var slug: String? = null
    var title: String? = null

    fun getSeasons(): MutableList<PodcastSeasonGson> {
        val list = mutableListOf<PodcastSeasonGson>()
        seasons?.data?.let {
            list.addAll(it)
        }
        if (list.size > 1) {
            // sortBy is stable and puts null orders first, so seasons with orders null, 2, 1 come
            // back as null, 1, 2; the same rule applies to both episode lists.
            list.sortBy {
                it.order
            }
        }
        return list
    }

    fun getEpisodesForSeason(season: PodcastSeasonGson): List<PodcastEpisodeGson> {
        val list  = mutableListOf<PodcastEpisodeGson>()
        val seasonId: Long? = season.id
        // A season without an id, or an episode without a wrapped season id, gives no match, so
        // the result can be empty.
        if (seasonId != null ) {
            audios?.data?.let { episodes ->
                for (e in episodes) {
                    e.season?.data?.id?.let {
                        if (it == seasonId){
                            list.add(e)
                        }
                    }
                }
            }
        }

        list.sortBy { it.order }
        return list
    }

    fun getAllEpisodes(): List<PodcastEpisodeGson> {
        val list  = mutableListOf<PodcastEpisodeGson>()
        audios?.data?.let {
            list.addAll(it)
        }
        list.sortBy { it.order }
        return list
    }
}
