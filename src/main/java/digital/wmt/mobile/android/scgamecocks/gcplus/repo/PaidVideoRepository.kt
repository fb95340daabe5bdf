/*
 * Wraps the paid-content REST client so callers get plain results instead of exceptions. Each
 * suspend method first reads the stored user token and returns an empty list, an empty wrapper or
 * null when there is none. Otherwise it calls the client with that token and the device user-agent
 * string. Caught exceptions are printed and turned into the same empty result, so an empty return
 * can mean no token, no data or an error. Methods returning video lists keep only WMTPaidVideo
 * items from the response.
 */
package digital.wmt.mobile.android.scgamecocks.gcplus.repo

import android.content.Context
import android.util.Log

import digital.wmt.mobile.android.scgamecocks.gcplus.rest.MenuItemGson
import digital.wmt.mobile.android.scgamecocks.gcplus.rest.PodcastGson
import digital.wmt.mobile.android.scgamecocks.gcplus.rest.ResponseWrapper
import digital.wmt.mobile.android.scgamecocks.gcplus.rest.StreamGson
import digital.wmt.mobile.android.scgamecocks.gcplus.rest.WMTPaidRestClient
import digital.wmt.mobile.android.scgamecocks.gcplus.rest.WMTPaidVideo
import digital.wmt.mobile.android.scgamecocks.utils.Prefs
import digital.wmt.mobile.android.scgamecocks.utils.Utils

class PaidVideoRepository(context: Context) {
    private val restClient = WMTPaidRestClient(context)
    private val prefs = Prefs.getPrefs(context)
    private val userAgent = Utils.getFullUA(context)

    /**
     * Null when prefs is null or the key is absent, and every fetch below then returns early
     * without a network call.
     */
    private fun getUserToken() = prefs?.getString("prefUserToken", null)

    suspend fun getNewVideos(page: Int): List<WMTPaidVideo> {
        val videos = arrayListOf<WMTPaidVideo>()
        val token = getUserToken() ?: return videos
        return try {
            // An empty category list sends no category ids, and the page number goes both to the
            // request and to getItems, with the newest published first.
            val response = restClient.getVideos(token, listOf(), page, "published_at", "desc", userAgent)
            response?.getItems(page, true)?.forEach {
                if (it is WMTPaidVideo) videos.add(it)
            }
            videos
        } catch (e: Exception) {
            e.printStackTrace()
            videos
        }
    }

    suspend fun getMenu(): ArrayList<MenuItemGson> {
        val items = arrayListOf<MenuItemGson>()
        val token = getUserToken() ?: return items
        return try {
            val menu = restClient.getMenu(token, userAgent)
            // Only the items of the first menu whose target is "header" are used, and if none
            // matches the result stays empty.
            val headerItems = menu?.data?.firstOrNull { it.target == "header" }?.items
            headerItems?.data?.forEach { item ->
                if(item.link == "/") item.link = "/home"
                items.add(item)
            }
            items
        } catch (e: Exception) {
            e.printStackTrace()
            items
        }
    }

    suspend fun getVideo(slug: String): ResponseWrapper<WMTPaidVideo> {
        val wrapperOut = ResponseWrapper<WMTPaidVideo>()
        val token = getUserToken() ?: return wrapperOut
        try {
            val wrapper = restClient.getVideoDetails(token, slug, userAgent)
            Log.d(TAG, "getVideo: ${wrapper.httpResponseCode} | ${wrapper.data?.data?.slug} | ${wrapper.errorResponse?.code} -> ${wrapper.errorResponse?.message}")
            // Only the nested video is copied out, while the error and HTTP code are copied even
            // when it is absent, so a missing token or a thrown exception leaves all three at the
            // wrapper's defaults.
            wrapper.data?.video?.let {
                wrapperOut.data = it
            }
            wrapperOut.errorResponse = wrapper.errorResponse
            wrapperOut.httpResponseCode = wrapper.httpResponseCode
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return wrapperOut
    }

    suspend fun getRecommendationsFor(video: WMTPaidVideo): List<WMTPaidVideo> {
        val videos = arrayListOf<WMTPaidVideo>()
        val token = getUserToken() ?: return videos
        return try {
            // grab the category ids from the current video and pass them along
            val categoryIds = arrayListOf<Long>()
            video.categories?.forEach { category ->
                category.id?.let { categoryIds.add(it) }
            }
            // This always asks for page 1 sorted by created_at, and a video with no categories or
            // no category ids sends an empty id list.
            val response = restClient.getVideos(token, categoryIds, 1, "created_at", "desc", userAgent)
            response?.getItems(1, true)?.forEach {
                // The source video is dropped by slug, so the list can be one shorter than the
                // page.
                if(it is WMTPaidVideo && it.slug != video.slug) videos.add(it)
            }
            videos
        } catch (e: Exception) {
            e.printStackTrace()
            videos
        }
    }

    suspend fun getStream(slug: String): StreamGson? {
        val token = getUserToken() ?: return null
        return try {
            restClient.getStreamDetails(token, slug, userAgent)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    suspend fun getRecommendationsFor(slug: String): List<WMTPaidVideo> {
        val videos = arrayListOf<WMTPaidVideo>()
        val token = getUserToken() ?: return videos
        return try {
            // Unlike the overload taking a video, no category ids are sent, so this is simply the
            // latest page minus the video with this slug.
            val response = restClient.getVideos(token, listOf(), 1, "created_at", "desc", userAgent)
            response?.getItems(1, true)?.forEach {
                if(it.slug != slug && it is WMTPaidVideo) videos.add(it)
            }
            videos
        } catch (e: Exception) {
            e.printStackTrace()
            videos
        }
    }

    suspend fun getPodcastDetails(slug: String): PodcastGson? {
        val token = getUserToken() ?: return null
        return try {
            // The client's result is returned as is, so null here can also come from the client.
            restClient.getPodcastDetails(token, slug, userAgent)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    companion object {
        const val TAG = "PaidVideoRepository"
    }
}
