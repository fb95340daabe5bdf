/*
 * Turns the nested home page payload held in data into a WmtPaidPage whose blocks can be shown.
 * getPage walks data.blocks.data in input order, drops hidden blocks, and switches on each block's
 * content type string. For each type it casts the settings to the matching settings class and
 * builds one block object. A block is left out, without failing, when its type is unknown, its
 * settings are of another class, or its required content is missing. No state is kept between
 * calls, so each call builds a fresh page from whatever data holds at that time.
 */
package digital.wmt.mobile.android.scgamecocks.gcplus.rest

import digital.wmt.mobile.android.scgamecocks.gcplus.model.AppsFeaturedVideoBlock
import digital.wmt.mobile.android.scgamecocks.gcplus.model.CardSliderBlock
import digital.wmt.mobile.android.scgamecocks.gcplus.model.PaidStreamBlock
import digital.wmt.mobile.android.scgamecocks.gcplus.model.PaidVideoCategoryBlock
import digital.wmt.mobile.android.scgamecocks.gcplus.model.SinglePaidContentBlock
import digital.wmt.mobile.android.scgamecocks.gcplus.model.WmtPaidPage
import digital.wmt.mobile.android.scgamecocks.gcplus.model.WmtPaidPageBlock

class HomePageDataGson {
    /**
     * Null until populated; getPage then leaves the page id at its default and returns an empty
     * block list.
     */
    var data: HomePageGson? = null

    /**
     * Blocks keep the order of the input list; their sort values are passed along but not applied
     * here.
     */
    fun getPage(): WmtPaidPage {
        val page = WmtPaidPage()
        data?.id?.let {
            page.id = it
        }
        val blocks = mutableListOf<WmtPaidPageBlock>()

        data?.blocks?.data?.let { blocksDataGsons ->
            for (b in blocksDataGsons) {
                // Blocks explicitly marked as hidden are skipped
                if (b.content?.settings?.hide == true) {
                    continue
                }
                // Missing sort and id fall back to 0 and -1, so a grid block with neither yields
                // PaidVideoCategoryBlock(-1, "grid", 0, category).
                val sort = b.sort ?: 0
                val id = b.id ?: -1L
                // A missing type becomes "none", which matches no branch, so such blocks are
                // silently dropped, as are any types not listed below.
                when (b.content?.type ?: "none") {
                    "card-slider" -> {
                        val settings = b.content?.settings as? CardSliderSettingsGson
                        val title = settings?.section_title ?: ""
                        val items = mutableListOf<WmtPaidItem>()
                        // Each entry adds at most one item: the first non-null of video, stream,
                        // article and podcast wins, and entries with none are skipped.
                        for (i in settings?.content?.items ?: emptyArray()) {
                            when {
                                i.item?.video != null -> {
                                    i.item?.video?.let {
                                        // Videos take the entry's own sort (0 if absent), while
                                        // the other kinds below take the enclosing block's sort.
                                        items.add(WMTPaidVideo(it, sort = i.sort ?: 0))
                                    }
                                }
                                i.item?.stream != null -> {
                                    i.item?.stream?.let {
                                        items.add(WMTPaidStream(it, sort = sort))
                                    }
                                }
                                i.item?.article != null -> {
                                    i.item?.article?.let {
                                        items.add(WmtPaidArticle(it, sort = sort))
                                    }
                                }
                                i.item?.podcast != null -> {
                                    i.item?.podcast?.let {
                                        items.add(WMTPaidPodcast(it, sort = sort))
                                    }
                                }
                            }
                        }
                        // An empty slider is omitted, for example when every entry lacked content
                        // or the settings failed the cast.
                        if (items.isNotEmpty()) {
                            blocks.add(CardSliderBlock(id, b.content?.type ?: "none", sort, title, items))
                        }
                    }
                    "podcasts" -> {
                        (b.content?.settings as? PodcastsSettingsGson)?.getCategory(id, sort)?.let {
                            // If the settings are not PodcastsSettingsGson, the as? cast yields
                            // null and the block is skipped; the other category types below follow
                            // the same pattern with their own settings classes.
                            blocks.add(PaidVideoCategoryBlock(id, b.content?.type ?: "none", sort, it))
                        }
                    }
                    "text-with-video" -> {
                        val settings = b.content?.settings as? TextWithVideoContentSettingsGson
                        val videoComponent = settings?.video
                        if (videoComponent != null) {
                            val video = WMTPaidVideo(videoComponent, sort = sort)
                            // The block's text content becomes the video's description after the
                            // video is built.
                            video.description = settings.content

                            blocks.add(SinglePaidContentBlock(id, b.content?.type ?: "none", sort, video))
                        }
                    }
                    "grid-pagination" -> {
                        (b.content?.settings as? GridPaginationContentSettingsGson)?.getCategory(id, sort)?.let {
                            blocks.add(PaidVideoCategoryBlock(id, b.content?.type ?: "none", sort, it))
                        }
                    }
                    "grid" -> {
                        (b.content?.settings as? GridContentSettingsGson)?.getCategory(id, sort)?.let {
                            blocks.add(PaidVideoCategoryBlock(id, b.content?.type ?: "none", sort, it))
                        }
                    }
                    "road" -> {
                        (b.content?.settings as? RoadContentSettingsGson)?.getCategory(id, sort)?.let {
                            blocks.add(PaidVideoCategoryBlock(id, b.content?.type ?: "none", sort, it))
                        }
                    }
                    "all-access" -> {
                        (b.content?.settings as? AllAccessContentSettingsGson)?.getCategory(id, sort)?.let {
                            blocks.add(PaidVideoCategoryBlock(id, b.content?.type ?: "none", sort, it))
                        }
                    }
                    "best" -> {
                        (b.content?.settings as? BestContentSettingsGson)?.getCategory(id, sort)?.let {
                            blocks.add(PaidVideoCategoryBlock(id, b.content?.type ?: "none", sort, it))
                        }
                    }
                    "card" -> {
                        val settings = b.content?.settings as? CardContentSettingsGson
                        val video = settings?.item?.video
                        val stream = settings?.item?.stream
                        val article = settings?.item?.article
                        val podcast = settings?.item?.podcast
                        // A card uses only one item, chosen in the order video, stream, article,
                        // podcast; the card's title and description are passed to that item's
                        // constructor.
                        when {
                            video != null -> {
                                val item = WMTPaidVideo(video, title = settings.title, description = settings.description, sort = sort)
                                blocks.add(SinglePaidContentBlock(id, b.content?.type ?: "none", sort, item))
                            }
                            stream != null -> {
                                val item = WMTPaidStream(stream, title = settings.title, description = settings.description, sort = sort)
                                blocks.add(SinglePaidContentBlock(id, b.content?.type ?: "none", sort, item))
                            }
                            article != null -> {
                                val item = WmtPaidArticle(article, title = settings.title, description = settings.description, sort = sort)
                                blocks.add(SinglePaidContentBlock(id, b.content?.type ?: "none", sort, item))
                            }
                            podcast != null -> {
                                val item = WMTPaidPodcast(podcast, title = settings.title, description = settings.description, sort = sort)
                                blocks.add(SinglePaidContentBlock(id, b.content?.type ?: "none", sort, item))
                            }
                        }
                    }
                    "video" -> {
                        val video = (b.content?.settings as? VideoContentSettingsGson)?.video
                        if (video != null) {
                            blocks.add(SinglePaidContentBlock(id, b.content?.type ?: "none", sort, WMTPaidVideo(video, sort = sort)))
                        }
                    }
                    "stream" -> {
                        val stream = (b.content?.settings as? StreamSettingsGson)?.stream
                        // Only an explicit hide == false passes, so a stream whose hide flag is
                        // null is dropped here even though the earlier hidden check let it
                        // through.
                        if (stream != null && (b.content?.settings as? StreamSettingsGson)?.hide == false) {
                            blocks.add(PaidStreamBlock(id, b.content?.type ?: "none", sort, WMTPaidStream(stream, sort = sort)))
                        }
                    }
                    "apps-featured" -> {
                        val settings = b.content?.settings as? AppsFeaturedContentSettingsGson
                        val video = settings?.video
                        // As with streams, a null hide flag drops the block; the video field is
                        // passed as the slug, and the block's text and image become the item's
                        // title and image.
                        if (video != null && settings.hide == false) {
                            blocks.add(AppsFeaturedVideoBlock(id, b.content?.type ?: "none", sort, WMTPaidVideo(
                                slug = video,
                                title = settings.text,
                                imageMediaItem = settings.image,
                                sort = sort)))
                        }
                    }
                }
            }
        }
        // Assigned even when no block survived, so an empty payload yields a page with an empty
        // list.
        page.blocks = blocks
        return page
    }
}
