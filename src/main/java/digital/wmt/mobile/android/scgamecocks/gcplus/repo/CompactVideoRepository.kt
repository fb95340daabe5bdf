/*
 * Loads detail data for single paid content items (video, article, stream, podcast) and pages of
 * mixed items for a set of categories. Every method follows the same steps: on the IO scope it
 * reads the user and device tokens from prefs, builds a fresh REST client, calls one endpoint,
 * copies the response fields onto a copy of the input, then posts either onSuccess or onFail on
 * the main scope. When no user token is stored, no request is made and success stays true, so
 * callers get the unchanged copy or an empty list.
 */
package digital.wmt.mobile.android.scgamecocks.gcplus.repo

import android.content.Context
import android.util.Log
import digital.wmt.mobile.android.scgamecocks.gcplus.rest.WMTPaidPodcast
import digital.wmt.mobile.android.scgamecocks.gcplus.rest.WMTPaidRestClient
import digital.wmt.mobile.android.scgamecocks.gcplus.rest.WMTPaidStream
import digital.wmt.mobile.android.scgamecocks.gcplus.rest.WMTPaidVideo
import digital.wmt.mobile.android.scgamecocks.gcplus.rest.WmtPaidArticle
import digital.wmt.mobile.android.scgamecocks.gcplus.rest.WmtPaidItem
import digital.wmt.mobile.android.scgamecocks.utils.Prefs
import digital.wmt.mobile.android.scgamecocks.utils.Utils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Holds no state besides the two scopes, so calls are independent and several may be in flight at
 * once, each finishing in its own order.
 */
class CompactVideoRepository() {

    companion object {
        const val TAG = "CompactVideoRepository"
    }

    /**
     * Runs the prefs reads and blocking REST calls off the main thread.
     */
    private val ioScope = CoroutineScope(Dispatchers.IO)

    /**
     * Callbacks are posted here so callers can update views directly from onSuccess or onFail.
     */
    private val uiScope = CoroutineScope(Dispatchers.Main)

    /**
     * Video details arrive wrapped two levels deep, and an existing title on the item is kept
     * rather than replaced.
     */
    fun getVideoData(item: WMTPaidVideo, context: Context, onSuccess: (WMTPaidVideo) -> Unit, onFail: () -> Unit) {
        Log.d(TAG, "getting content data for ${item.slug}...")
        ioScope.launch {
            val prefs = Prefs.getPrefs(context)
            // A missing token is null, which skips the request below, while a missing device token
            // falls back to an empty string for the client.
            val userToken = prefs?.getString("prefUserToken", null)
            val deviceToken = prefs?.getString("prefDeviceToken", "") ?: ""
            val userAgent = Utils.getFullUA(context)
            val restClient = WMTPaidRestClient(context, deviceToken)
            var success = true
            // All fields below are written to this copy, so the caller's item object is not
            // modified by this method.
            val listItem = item.copy()
            if (userToken != null) {
                try {
                    val data = restClient.getVideoDetails(userToken, item.slug, userAgent)
                    // If either nested data level is null, the load counts as failed even though
                    // the request itself returned.
                    data.data?.data?.let { gsonItem ->
                        if (listItem.title == null) listItem.title = gsonItem.title
                        // Set only when the response carried data, so a copy returned without a
                        // token keeps its old value.
                        listItem.contentWasRequested = true
                        // Uses the nested preview URL first and falls back to preview_url, for
                        // example when preview is present but its data is null.
                        listItem.imageUrl = gsonItem.preview?.data?.url ?: gsonItem.preview_url
                        // A linked media item's URL takes precedence over the preview image
                        item.imageMediaItem?.let { mediaItem ->
                            val mediaResult = restClient.getMedia(mediaItem, userAgent)
                            // A null media result or URL keeps the preview URL set above; an
                            // exception from this second request lands in the same catch and fails
                            // the whole load even though the details succeeded.
                            listItem.imageUrl = mediaResult?.data?.url ?: listItem.imageUrl
                        }
                        listItem.datePublished = gsonItem.published_at
                        // Comparing with true maps a null access_granted to false.
                        listItem.accessGranted = gsonItem.access_granted == true
                    } ?: run {
                        success = false
                    }
                } catch (ex: Exception) {
                    // The exception is only printed, so onFail receives no detail about the cause.
                    ex.printStackTrace()
                    success = false
                }
            }

            // Runs after the IO work finishes, so exactly one of the two callbacks fires per call.
            uiScope.launch {
                if (success) onSuccess(listItem) else onFail()
            }
        }
    }

    /**
     * Unlike video, the article title is always overwritten by the response, and the details sit
     * one data level deep.
     */
    fun getArticleData(item: WmtPaidArticle, context: Context, onSuccess: (WmtPaidArticle) -> Unit, onFail: () -> Unit) {
        Log.d(TAG, "getting content data for ${item.slug}...")
        ioScope.launch {
            val prefs = Prefs.getPrefs(context)
            val userToken = prefs?.getString("prefUserToken", null)
            val deviceToken = prefs?.getString("prefDeviceToken", "") ?: ""
            val userAgent = Utils.getFullUA(context)
            val restClient = WMTPaidRestClient(context, deviceToken)
            var success = true
            val listItem = item.copy()
            if (userToken != null) {
                try {
                    val data = restClient.getArticleDetails(userToken, item.slug, userAgent)
                    data?.data?.let { gsonItem ->
                        listItem.title = gsonItem.title
                        listItem.contentWasRequested = true
                        // Replaces any existing image URL with null when the response has no
                        // image.
                        listItem.imageUrl = gsonItem.image?.data?.url
                        listItem.datePublished = gsonItem.published_at
                        listItem.accessGranted = gsonItem.access_granted == true
                    } ?: run {
                        success = false
                    }
                } catch (ex: Exception) {
                    ex.printStackTrace()
                    success = false
                }
            }

            uiScope.launch {
                when (success) {
                    true -> onSuccess(listItem)
                    false -> onFail()
                }
            }
        }
    }

    /**
     * Streams additionally copy start and end times from the response.
     */
    fun getStreamData(item: WMTPaidStream, context: Context, onSuccess: (WMTPaidStream) -> Unit, onFail: () -> Unit) {
        Log.d(TAG, "getting content data for ${item.slug}...")
        ioScope.launch {
            val prefs = Prefs.getPrefs(context)
            val userToken = prefs?.getString("prefUserToken", null)
            val deviceToken = prefs?.getString("prefDeviceToken", "") ?: ""
            val userAgent = Utils.getFullUA(context)
            val restClient = WMTPaidRestClient(context, deviceToken)
            var success = true
            val listItem = item.copy()
            if (userToken != null) {
                try {
                    val data = restClient.getStreamDetails(userToken, item.slug, userAgent)
                    // The stream response is used directly as the item, with no data wrapper to
                    // unwrap.
                    data?.let { gsonItem ->
                        if (listItem.title == null) listItem.title = gsonItem.title
                        listItem.contentWasRequested = true
                        listItem.imageUrl = gsonItem.preview?.data?.url
                        listItem.datePublished = gsonItem.published_at
                        listItem.accessGranted = gsonItem.access_granted == true
                        // Start and end are copied as given, even when null.
                        listItem.startsAt = gsonItem.starts_at
                        listItem.endsAt = gsonItem.ends_at
                    } ?: run {
                        success = false
                    }
                } catch (ex: Exception) {
                    ex.printStackTrace()
                    success = false
                }
            }

            uiScope.launch {
                when (success) {
                    true -> onSuccess(listItem)
                    false -> onFail()
                }
            }
        }
    }

    /**
     * Podcasts keep an existing title like video and take the image URL from the nested image
     * data.
     */
    fun getPodcastsData(item: WMTPaidPodcast, context: Context, onSuccess: (WMTPaidPodcast) -> Unit, onFail: () -> Unit) {
        Log.d(TAG, "getting content data for ${item.slug}...")
        ioScope.launch {
            val prefs = Prefs.getPrefs(context)
            val userToken = prefs?.getString("prefUserToken", null)
            val deviceToken = prefs?.getString("prefDeviceToken", "") ?: ""
            val userAgent = Utils.getFullUA(context)
            val restClient = WMTPaidRestClient(context, deviceToken)
            var success = true
            val listItem = item.copy()
            if (userToken != null) {
                try {
                    val data = restClient.getPodcastDetails(userToken, item.slug, userAgent)
                    // A null response fails the load; there is no wrapper level to check.
                    data?.let { gsonItem ->
                        if (listItem.title == null) listItem.title = gsonItem.title
                        listItem.contentWasRequested = true
                        listItem.imageUrl = gsonItem.image?.data?.url
                        listItem.datePublished = gsonItem.published_at
                        listItem.accessGranted = gsonItem.access_granted == true
                    } ?: run {
                        success = false
                    }
                } catch (ex: Exception) {
                    ex.printStackTrace()
                    success = false
                }
            }

            uiScope.launch {
                when (success) {
                    true -> onSuccess(listItem)
                    false -> onFail()
                }
            }
        }
    }

    /**
     * Loads one page of items for the given categories. onFail is called when the request fails
     * or returns no response, and a missing token produces an empty list.
     */
    fun getItemsFor(context: Context,
                    categoryIds: List<Long>,
                    page: Int,
                    onSuccess: (List<WmtPaidItem>) -> Unit,
                    onFail: () -> Unit
    ) {
        // The page number is passed straight through to the request and to getItems.
        Log.d(TAG, "getting items for page $page ...")
        ioScope.launch {
            val prefs = Prefs.getPrefs(context)
            val userToken = prefs?.getString("prefUserToken", null)
            val deviceToken = prefs?.getString("prefDeviceToken", "") ?: ""
            val userAgent = Utils.getFullUA(context)
            val restClient = WMTPaidRestClient(context, deviceToken)

            // Stays empty when no token is stored, so onSuccess then receives an empty list.
            val items = mutableListOf<WmtPaidItem>()
            var success = true
            if (userToken != null) {
                try {
                    // categoryIds and page select which page of items the server returns.
                    val data = restClient.getVideos(userToken, categoryIds, page, userAgent = userAgent)
                    // Whatever getItems yields for this page is appended, and a null response
                    // fails the load.
                    data?.let { itemsGson ->
                        items.addAll(itemsGson.getItems(page, true))
                    } ?: run {
                        success = false
                    }
                } catch (ex: Exception) {
                    ex.printStackTrace()
                    // Any partial items already added are discarded, because onFail is called
                    // instead.
                    success = false
                }
            }

            // The list is handed over on the main thread after all IO work has finished.
            uiScope.launch {
                // A failed request goes to onFail rather than passing an empty page.
                if (success) onSuccess(items) else onFail()
            }
        }
    }

}
