/*
 * Wraps one video record and turns it into a WMTPaidVideo each time video is read, building a new
 * object on every read.
 */
package digital.wmt.mobile.android.scgamecocks.gcplus.rest

class WMTPaidVideoDataGson {
    var data: WMTPaidVideoGson? = null

    val video: WMTPaidVideo?
        get() {
            // Slug is the only required value; without a record or a slug the getter returns null.
            return if (data?.slug != null) {
                // Always marked as requested with page 1. The image prefers preview.data.url over
                // preview_url, and a null access_granted becomes false.
                WMTPaidVideo(data!!.slug!!,
                    data?.title,
                    data?.preview?.data?.url ?: data?.preview_url,
                    data?.published_at,
                    true,
                    page = 1,
                    id = data?.id,
                    description = data?.content?.description,
                    streamUrl = data?.stream_url,
                    embedUrl = data?.embed_url,
                    captionsUrl = data?.captions_url,
                    durationString = data?.duration_string,
                    categories = data?.categories?.data?.asList(),
                    accessType = data?.access_type,
                    accessGranted = data?.access_granted ?: false)
            } else {
                null
            }
        }
}
