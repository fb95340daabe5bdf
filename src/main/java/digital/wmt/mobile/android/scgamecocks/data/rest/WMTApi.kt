/*
 * Declares the Retrofit endpoints the app calls. Each returns an unexecuted Call that the caller
 * must execute or enqueue to get the parsed body type. Paths have no leading slash, so they
 * resolve against whatever base URL the Retrofit instance is built with. Optional query parameters
 * default to null, and Retrofit leaves null query values out of the URL. Parameters with [] names
 * take lists, and each element is sent as its own key. The POST methods take a prebuilt JsonObject
 * body, and several results come wrapped in DataWrapper.
 */
package digital.wmt.mobile.android.scgamecocks.data.rest

import com.google.gson.JsonObject

import digital.wmt.mobile.android.scgamecocks.data.rest.gson.AppConfigGson
import digital.wmt.mobile.android.scgamecocks.data.rest.gson.CustomPageGson
import digital.wmt.mobile.android.scgamecocks.data.rest.gson.EventDataGson
import digital.wmt.mobile.android.scgamecocks.data.rest.gson.EventsDataGson
import digital.wmt.mobile.android.scgamecocks.data.rest.gson.FeedGson
import digital.wmt.mobile.android.scgamecocks.data.rest.gson.NewsDataGson
import digital.wmt.mobile.android.scgamecocks.data.rest.gson.NewsItemGson
import digital.wmt.mobile.android.scgamecocks.data.rest.gson.RecordsDataGson
import digital.wmt.mobile.android.scgamecocks.data.rest.gson.RosterGson
import digital.wmt.mobile.android.scgamecocks.data.rest.gson.SeasonsDataGson
import digital.wmt.mobile.android.scgamecocks.data.rest.gson.SfExtension
import digital.wmt.mobile.android.scgamecocks.data.rest.gson.StatbroadcastStats
import digital.wmt.mobile.android.scgamecocks.data.rest.gson.TMAttractionsDataGson
import digital.wmt.mobile.android.scgamecocks.data.rest.gson.TMEventsDataGson
import digital.wmt.mobile.android.scgamecocks.data.rest.gson.TMLoginDataResponse
import digital.wmt.mobile.android.scgamecocks.data.rest.gson.VideoCategoryGson
import digital.wmt.mobile.android.scgamecocks.gcplus.rest.DataWrapper

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface WMTApi {

    @GET("config")
    fun getAppConfig(): Call<AppConfigGson>

    /**
     * Every filter is optional, so with no arguments the request is a bare news call. For sports =
     * [3, 7] the URL gets sports[]=3&sports[]=7. order_by[field] and order_by[ordering] are
     * separate parameters, so passing only one sends only that one.
     */
    @GET("news")
    fun getNews(@Query("sports[]") sports: List<Long>? = null,
                @Query("categories[]") categories: List<Long>? = null,
                @Query("date_from") dateFrom: String? = null,
                @Query("date_to") dateTo: String? = null,
                @Query("page") page: Long? = null,
                @Query("per_page") perPage: Int? = null,
                @Query("query") query: String? = null,
                @Query("post_format") postFormat: String? = null,
                @Query("order_by[field]") orderByField: String? = null,
                @Query("order_by[ordering]") orderByOrdering: String? = null,
                @Query("video_categories[]") videoCategories: List<Long>? = null): Call<NewsDataGson>

    /**
     * The id fills the {id} path segment. include[] carries a single value and is omitted when
     * null.
     */
    @GET("news/{id}")
    fun getNewsItem(@Path("id") id: Long,
                    @Query("include[]") includeItem: String? = null): Call<NewsItemGson>

    /**
     * sportId and seasonId have no defaults and are always sent. The remaining parameters narrow
     * or page the roster.
     */
    @GET("rosters")
    fun getRosters(@Query("sport_id") sportId: Long,
                   @Query("season_id") seasonId: Long,
                   @Query("roster_type[]") rosterType: List<String>? = null,
                   @Query("page") page: Long? = null,
                   @Query("per_page") perPage: Int? = null,
                   @Query("order_by[field]") orderByField: String? = null,
                   @Query("order_by[ordering]") orderByOrdering: String? = null): Call<RosterGson>

    /**
     * This flag is non-null with default false, unlike most flags here, so with_eventless is
     * always present in the query.
     */
    @GET("seasons")
    fun getSeasons(@Query("with_eventless") withSeasonWithoutEvents: Boolean = false): Call<SeasonsDataGson>

    @GET("records")
    fun getRecords(@Query("season_id") seasonId: Long,
                   @Query("sport_id") sportId: Long): Call<RecordsDataGson>

    @GET("feeds")
    fun getFeeds(@Query("sports_ids[]") sportId: List<Long>? = null,
                 @Query("networks[]") networks: List<String>? = null,
                 @Query("page") page: Long? = null,
                 @Query("per_page") perPage: Int? = null,
                 @Query("order_by[field]") orderByField: String? = null,
                 @Query("order_by[ordering]") orderByOrdering: String? = null): Call<FeedGson>

    @GET("events/{id}")
    fun getEvent(@Path("id") id: Long): Call<EventDataGson>

    /**
     * perPage is non-null with default 25, so every events request carries per_page=25 even when
     * the caller passes nothing. Nullable filters such as isUpcoming are dropped when null.
     */
    @GET("events")
    fun getEvents(@Query("sports[]") sports: List<Long>? = null,
                  @Query("sports_slug[]") sportsSlug: List<String>? = null,
                  @Query("seasons[]") seasons: List<Long>? = null,
                  @Query("date_from") dateFrom: String? = null,
                  @Query("date_to") dateTo: String? = null,
                  @Query("page") page: Long? = null,
                  @Query("per_page") perPage: Int = 25,
                  @Query("is_upcoming") isUpcoming: Boolean? = null,
                  @Query("with_audio_only") withAudioOnly: Boolean? = null,
                  @Query("order_by[field]") orderByField: String? = null,
                  @Query("order_by[ordering]") orderByOrdering: String? = null): Call<EventsDataGson>

    @GET("custom-pages/home")
    fun getHomeConfig(): Call<CustomPageGson>

    /**
     * page is nullable but fills a path segment. Retrofit throws when building a request whose
     * path value is null, so callers must pass a non-null page. Passing "home" reaches the same
     * path as getHomeConfig.
     */
    @GET("custom-pages/{page}")
    fun getCustomPageConfig(@Path("page") page: String?): Call<CustomPageGson>

    /**
     * The id is a String here, unlike the Long ids of the other path endpoints.
     */
    @GET("stats/{id}")
    fun getStatbroadcastStats(@Path("id") id: String): Call<StatbroadcastStats>

    /**
     * The sf calls post a JsonObject built by the caller. This interface does not fix which keys
     * that body holds.
     */
    @POST("sf/data-extension/email")
    fun findContactInSfDataExtension(@Body params: JsonObject): Call<DataWrapper<List<SfExtension>>>

    @POST("sf/email/update")
    fun updateEmailForContact(@Body params: JsonObject): Call<DataWrapper<List<String>>>

    @POST("sf/email")
    fun getSfUserIdByEmail(@Body params: JsonObject): Call<DataWrapper<List<String>>>

    @GET("videos/categories")
    fun getVideoCategories(): Call<DataWrapper<List<VideoCategoryGson>>>

    /**
     * Posts caller-built credentials as JSON and returns the token response unwrapped, without
     * DataWrapper.
     */
    @POST("ticket-master/auth")
    fun getTMToken(@Body params: JsonObject): Call<TMLoginDataResponse>

    @GET("ticket-master/attractions")
    fun getTMAttractions(@Query("page") page: Long? = null,
                         @Query("per_page") perPage: Int? = null): Call<TMAttractionsDataGson>

    /**
     * attraction has no default, so every caller must pass it. A null value is still allowed and
     * is then left out of the query.
     */
    @GET("ticket-master/events")
    fun getTMEvents(@Query("attraction_id") attraction: String?,
                    @Query("page") page: Long? = null,
                    @Query("per_page") perPage: Int? = null): Call<TMEventsDataGson>

}
