/*
 * One feed entry, whose options may hold child entries of this same type. Feeds can therefore nest
 * to any depth through FeedOptions.
 */
package digital.wmt.mobile.android.scgamecocks.data.rest.gson

class FeedItemGson {
    var link: String? = null
    var published_at: String? = null
    var title: String? = null
    var title_formatted: String? = null
    var type: String? = null
    var options: FeedOptions? = null
    var image_link: String? = null
    var published_by: SocialAccount? = null
}
