/*
 * Declares the Retrofit HTTP endpoints for login and token handling, content lookups by slug or
 * id, paged video search and account data. Retrofit builds the real requests from these
 * annotations, and each call returns an unexecuted Call that the caller must execute or enqueue.
 * Nearly every method takes a User-Agent header and an optional x-device-token header, and most
 * also take an Authorization header. Results are parsed into the Gson model types named in each
 * return type.
 */
package digital.wmt.mobile.android.scgamecocks.gcplus.rest

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface WMTPaidApi {

    /**
     * The LoginParams body is serialized by the converter Retrofit is built with. This is one of
     * three endpoints with no Authorization header, and it returns the same AuthHogsGson type as
     * refreshToken.
     */
    @POST("auth/login")
    fun login(@Body params: LoginParams, @Header("User-Agent") ua: String): Call<AuthHogsGson>

    /**
     * Returns the raw ResponseBody because nothing is parsed, so the caller must close it to
     * release the OkHttp connection.
     */
    @POST("auth/logout")
    fun logout(
        @Header("Authorization") auth: String,
        @Header("User-Agent") ua: String,
        @Header("x-device-token") token: String = ""
    ): Call<ResponseBody>

    /**
     * Returns the same AuthHogsGson as login, so one handler can process the result of either
     * call.
     */
    @POST("auth/refresh")
    fun refreshToken(
        @Header("Authorization") auth: String,
        @Header("User-Agent") ua: String,
        @Header("x-device-token") token: String = ""
    ): Call<AuthHogsGson>

    /**
     * The slug value is URL-encoded and placed into the {slug} segment of the path.
     */
    @GET("posts/{slug}")
    fun getArticleDetails(
        @Header("Authorization") auth: String,
        @Path("slug") slug: String,
        @Header("User-Agent") ua: String,
        @Header("x-device-token") token: String = ""
    ): Call<WMTPostDataGson>

    /**
     * Unlike articles, podcast and stream details arrive inside a DataWrapper envelope.
     */
    @GET("podcasts/{slug}")
    fun getPodcastsDetails(
        @Header("Authorization") auth: String,
        @Path("slug") slug: String,
        @Header("User-Agent") ua: String,
        @Header("x-device-token") token: String = ""
    ): Call<DataWrapper<PodcastGson>>

    @GET("menus")
    fun getMenus(
        @Header("Authorization") auth: String,
        @Header("User-Agent") ua: String,
        @Header("x-device-token") token: String = ""
    ): Call<MenuResponseGson>

    /**
     * Both this method and getPage parse into HomePageDataGson; this one always requests the fixed
     * "home" page.
     */
    @GET("pages/home")
    fun getHomePage(
        @Header("Authorization") auth: String,
        @Header("User-Agent") ua: String,
        @Header("x-device-token") token: String = ""
    ): Call<HomePageDataGson>

    @GET("pages/{id}")
    fun getPage(
        @Header("Authorization") auth: String,
        @Path("id") id: String,
        @Header("User-Agent") ua: String,
        @Header("x-device-token") token: String = ""
    ): Call<HomePageDataGson>

    /**
     * Takes no Authorization header, so it can be called before the user logs in.
     */
    @GET("settings/website_settings")
    fun getWebsiteSettings(
        @Header("User-Agent") ua: String,
        @Header("x-device-token") token: String = ""
    ): Call<SettingsGson>

    @GET("streams/{slug}")
    fun getStreamsDetails(
        @Header("Authorization") auth: String,
        @Path("slug") slug: String,
        @Header("User-Agent") ua: String,
        @Header("x-device-token") token: String = ""
    ): Call<DataWrapper<StreamGson>>

    /**
     * Retrofit leaves out null query parameters, and a list repeats its key once per element. For
     * example, cats = [3, 7] with page = 2 sends categories[]=3&categories[]=7&page=2&per_page=25.
     * per_page is always sent. Because ua comes after parameters with defaults, callers must pass
     * it as a named argument unless they give every earlier argument.
     */
    @GET("videos")
    fun getVideos(
        @Header("Authorization") auth: String,
        @Query("categories[]") cats: List<Long>? = null,
        @Query("page") page: Int? = null,
        @Query("per_page") perPage: Int = 25,
        @Query("order_by[field]") field: String? = null,
        @Query("order_by[direction]") direction: String? = null,
        @Query("query") query: String? = null,
        @Header("User-Agent") ua: String,
        @Header("x-device-token") token: String = ""
    ): Call<WMTPaidVideosDataGson>

    @GET("videos/{slug}")
    fun getVideoDetails(
        @Header("Authorization") auth: String,
        @Path("slug") slug: String,
        @Header("User-Agent") ua: String,
        @Header("x-device-token") token: String = ""
    ): Call<WMTPaidVideoDataGson>

    @GET("auth/user")
    fun getUserProfile(
        @Header("Authorization") auth: String,
        @Header("User-Agent") ua: String,
        @Header("x-device-token") token: String = ""
    ): Call<ProfileDataGson>

    @GET("accounts/{id}")
    fun getUserAccount(
        @Header("Authorization") auth: String,
        @Path("id") id: String,
        @Header("User-Agent") ua: String,
        @Header("x-device-token") token: String = ""
    ): Call<AccountDataGson>

    /**
     * Media lookups send no Authorization header, so they skip the auth token that other content
     * calls need.
     */
    @GET("media/{id}")
    fun getMedia(
        @Path("id") id: String,
        @Header("User-Agent") ua: String,
        @Header("x-device-token") token: String = ""
    ): Call<MediaGson>

}
