/*
 * Fetches a paid page by name for the logged-in user and preloads the first page of videos for
 * each video category block on it. The stored user token gates every request, and without it the
 * result is null. Any exception during the page or video calls is printed and swallowed, returning
 * whatever page had been parsed so far.
 */
package digital.wmt.mobile.android.scgamecocks.gcplus.repo

import android.content.Context
import android.content.SharedPreferences
import digital.wmt.mobile.android.scgamecocks.gcplus.model.PaidVideoCategoryBlock
import digital.wmt.mobile.android.scgamecocks.gcplus.model.WmtPaidPage
import digital.wmt.mobile.android.scgamecocks.gcplus.rest.WMTPaidRestClient
import digital.wmt.mobile.android.scgamecocks.utils.Prefs
import digital.wmt.mobile.android.scgamecocks.utils.Utils

class PagesRepository(context: Context) {
    private val restClient: WMTPaidRestClient = WMTPaidRestClient(context)
    private val prefs: SharedPreferences? = Prefs.getPrefs(context)
    private val userAgent = Utils.getFullUA(context)

    suspend fun getPage(pageName: String): WmtPaidPage? {
        val token = getUserToken()
        if (token == null) {
            // You can't get a page if you're not logged in
            return null
        }

        var wmtPaidPage: WmtPaidPage? = null
        try {
            val wmtPaidPageApiResponse = restClient.getPage(token, pageName, userAgent)
            wmtPaidPage = wmtPaidPageApiResponse?.getPage()
            wmtPaidPage?.blocks?.forEach {
                if (it is PaidVideoCategoryBlock){
                    // Pre-load the contents of the category
                    val categories = it.category.categories
                    if (categories != null) {
                        // Fetches page 1 of the block's categories ordered by published_at
                        // descending; a null response leaves the block's items null.
                        val videoListResponse =
                            restClient.getVideos(
                                token,
                                categories,
                                1,
                                "published_at",
                                "desc",
                                userAgent
                            )
                        it.category.items = videoListResponse?.getItems(1)
                        // lastLoadedPage is set to 1 even when the response was null, matching the
                        // page number requested above.
                        it.category.lastLoadedPage = 1
                    }
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
        return wmtPaidPage
    }

    private fun getUserToken(): String? {
        // The result is null when prefs is unavailable or no token is stored; getPage then returns
        // null without making any request.
        return prefs?.getString("prefUserToken", null)
    }

    companion object {
        const val TAG = "PagesRepository"

    }
}
