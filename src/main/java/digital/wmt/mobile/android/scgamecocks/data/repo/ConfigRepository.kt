/*
 * Keeps the app's locally stored configuration in step with the server and answers reads from it.
 * updateAppConfig is the entry point for a refresh. It fetches the config once, then writes the
 * config record, push locations, sports, image URLs and menus to the DAOs and SharedPreferences in
 * a fixed order. Updating push locations also re-registers geofences with the location services
 * client, using permission flags captured at construction. Separately, page-block methods fetch
 * custom page layouts on every call. They turn them into HomeBlock lists, filtered by the
 * signed-in Firebase user, with a two-block default whenever nothing usable comes back.
 */
package digital.wmt.mobile.android.scgamecocks.data.repo

import android.Manifest
import android.app.PendingIntent
import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.util.Log
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import com.google.android.gms.location.GeofencingClient
import com.google.android.gms.location.GeofencingRequest
import com.google.android.gms.location.LocationServices
import com.google.firebase.auth.FirebaseAuth
import digital.wmt.mobile.android.scgamecocks.data.db.ConfigDao
import digital.wmt.mobile.android.scgamecocks.data.db.DBHelper
import digital.wmt.mobile.android.scgamecocks.data.db.SportsDao
import digital.wmt.mobile.android.scgamecocks.data.model.AppConfig
import digital.wmt.mobile.android.scgamecocks.data.model.AudioUtils
import digital.wmt.mobile.android.scgamecocks.data.model.CustomPageBlock
import digital.wmt.mobile.android.scgamecocks.data.model.EventsBlock
import digital.wmt.mobile.android.scgamecocks.data.model.FeaturedEventBlock
import digital.wmt.mobile.android.scgamecocks.data.model.HomeBlock
import digital.wmt.mobile.android.scgamecocks.data.model.LinkBlockItem
import digital.wmt.mobile.android.scgamecocks.data.model.LinksBlock
import digital.wmt.mobile.android.scgamecocks.data.model.LiveAudioBlock
import digital.wmt.mobile.android.scgamecocks.data.model.LiveGameSBBlock
import digital.wmt.mobile.android.scgamecocks.data.model.MenuItem
import digital.wmt.mobile.android.scgamecocks.data.model.NewsBlock
import digital.wmt.mobile.android.scgamecocks.data.model.PushLocation
import digital.wmt.mobile.android.scgamecocks.data.model.RecentEventsBlock
import digital.wmt.mobile.android.scgamecocks.data.model.SchedulesBlock
import digital.wmt.mobile.android.scgamecocks.data.model.Season
import digital.wmt.mobile.android.scgamecocks.data.model.ShopsBlock
import digital.wmt.mobile.android.scgamecocks.data.model.SimpleBlockItem
import digital.wmt.mobile.android.scgamecocks.data.model.Sport
import digital.wmt.mobile.android.scgamecocks.data.model.SportLocal
import digital.wmt.mobile.android.scgamecocks.data.model.SportLocalInfo
import digital.wmt.mobile.android.scgamecocks.data.model.SportSectionNavigation
import digital.wmt.mobile.android.scgamecocks.data.model.TopEventsBlock
import digital.wmt.mobile.android.scgamecocks.data.model.VideosBlock
import digital.wmt.mobile.android.scgamecocks.data.rest.WMTRestClient
import digital.wmt.mobile.android.scgamecocks.data.rest.gson.AppConfigGson
import digital.wmt.mobile.android.scgamecocks.data.rest.gson.AppConfigImages
import digital.wmt.mobile.android.scgamecocks.data.rest.gson.CSEvent
import digital.wmt.mobile.android.scgamecocks.data.rest.gson.CSImage
import digital.wmt.mobile.android.scgamecocks.data.rest.gson.CustomPageGson
import digital.wmt.mobile.android.scgamecocks.utils.Prefs
import digital.wmt.mobile.android.scgamecocks.utils.Utils
import io.sentry.android.core.SentryLogcatAdapter
import java.util.Locale

class ConfigRepository(context: Context) {

    /**
     * Room-style DAOs from the shared DBHelper database, so every repository instance reads and
     * writes the same tables.
     */
    private val sportsDao: SportsDao
    private val restClient = WMTRestClient()
    private val configDao: ConfigDao
    /**
     * Nullable preferences; every write below goes through ?. so a null prefs object turns all
     * preference updates into no-ops without failing.
     */
    private val prefs: SharedPreferences?
    private val hasFineLocationPermission: Boolean
    /**
     * Like the fine-location flag, this is read once in init, so a permission granted after the
     * repository is built is not seen by this instance until a new one is created.
     */
    private val hasBgLocationPermission: Boolean
    private val geofencingClient: GeofencingClient
    /**
     * When null, restartGeofences issues neither the remove nor the add request.
     */
    private val geofencePendingIntent: PendingIntent?

    init {
        val db = DBHelper.getInstance(context).database
        sportsDao = db.getSportsDao()
        configDao = db.getConfigDao()
        prefs = Prefs.getPrefs(context)
        geofencePendingIntent = Utils.getGeofencePendingIntent(context)
        geofencingClient = LocationServices.getGeofencingClient(context)
        hasFineLocationPermission = ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
        // Background location only became a separate permission on Android 10 (Q), so on older
        // versions the flag is set to true without a check.
        hasBgLocationPermission =
            Build.VERSION.SDK_INT < Build.VERSION_CODES.Q || ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.ACCESS_BACKGROUND_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
    }

    suspend fun getSport(id: Long): SportLocal? = sportsDao.getSport(id)

    /**
     * get whole config
     */
    suspend fun getAppConfigGson(): AppConfigGson? {
        // Returns the network result directly without writing anything locally; use
        // updateAppConfig to persist it.
        return restClient.getAppConfig().data
    }

    suspend fun getAppConfig() : AppConfig? {
        return configDao.getAppConfig()
    }

    /**
     * Runs a full config refresh (network plus all local writes), not a logo-only load.
     */
    suspend fun loadSponsorLogos() {
        updateAppConfig()
    }

    /**
     * loads the whole config and saves to local db
     */
    suspend fun updateAppConfig(): AppConfigGson? {
        Log.d("Geofences", "updateAppConfig")
        // One network call feeds all the update steps below, so they all see the same snapshot of
        // the config.
        val configResponse = restClient.getAppConfig()
        // On failure nothing local is touched, so previously stored config, sports, menus and
        // preferences stay in effect and null is returned.
        if (configResponse.data == null) {
            Log.d("Geofences", "updateAppConfig: configResponse.data == null")
            SentryLogcatAdapter.e(
                TAG,
                "Cannot load app config: ${configResponse.responseCode} -> ${configResponse.errorMsg}"
            )
        } else {
            Log.d("Geofences", "updateAppConfig: configResponse.data != null")
            // updateConfig runs first because it reads the stored AppConfig to find the old
            // default topic before overwriting it.
            updateConfig(configResponse.data)
            updatePushLocations(configResponse.data)
            updateSports(configResponse.data)
            updateAppImages(configResponse.data?.images)
            updateAppMenu(configResponse.data)
        }
        return configResponse.data
    }

    /**
     * Replaces the stored push locations with those in config and re-registers geofences for them.
     */
    suspend fun updatePushLocations(config: AppConfigGson?) {
        Log.d("Geofences", "updatePushLocations")
        // This path unsubscribes and clears the stored locations and returns before
        // restartGeofences, so registered geofences are not touched here.
        if(config?.locations_topics == null) {
            Log.d("Geofences", "No locations topics")
            unsubscribeFromGeoPushes()
            configDao.clearPushLocations()
            return
        }
        val topics = mutableListOf<PushLocation>()
        config.locations_topics?.forEach {
            // For example, a topic at (0.0, -81.0) is kept because one coordinate is non-zero,
            // while (0.0, 0.0) is dropped.
            val topic = PushLocation.fromGson(it)
            Log.d("Geofences", "Push location: ${topic.locationName}, [${topic.lat} / ${topic.lon}]")
            // skip locations where both coordinates are zero
            if(topic.lat != 0.0 || topic.lon != 0.0) {
                topics.add(topic)
            }
        }
        // The filtered list is saved even when it is empty. Topics of the locations it replaces
        // are unsubscribed first, while they are still stored.
        unsubscribeFromGeoPushes()
        configDao.savePushLocations(topics)
        // restart geofences
        restartGeofences(topics)
    }

    // unsubscribe from all stored location topics
    suspend fun unsubscribeFromGeoPushes() {
        // Reads from the DAO, so the result depends on when it is called relative to
        // savePushLocations.
        val allTopics = configDao.getPushLocations()
        allTopics.forEach { location ->
            location.topicName?.let { Utils.unsubscribeFromChannel(it) }
        }
    }

    /**
     * Unsubscribes stored topics, then removes all geofences tied to the pending intent and, if
     * allowed, adds new ones for the given locations.
     */
    private suspend fun restartGeofences(locations: List<PushLocation>) {
        Log.d("Geofences", "restartGeofences")

        // updatePushLocations saves the new list before calling this method, so the topics
        // unsubscribed here belong to the newly stored locations.
        unsubscribeFromGeoPushes()

        try {
            // Both permissions are required; missing either only logs a message and leaves
            // existing geofences registered.
            if (hasFineLocationPermission && hasBgLocationPermission) {
                // The user-facing location setting defaults to false, so without an explicit
                // opt-in geofences are removed but not re-added.
                val locationServicesEnabled =
                    prefs?.getBoolean("prefLocationServices", false) ?: false
                //First remove geofences
                geofencePendingIntent?.let {
                    // The removal task is not awaited: the add request below is issued straight
                    // after, and both outcomes are only logged through listeners.
                    geofencingClient.removeGeofences(it)
                        .addOnSuccessListener {
                            Log.d("Geofences", "Removed geofences during new config loading")
                        }
                        .addOnFailureListener {
                            SentryLogcatAdapter.e("Geofences", "Failed removing geofences during new config loading")
                            it.printStackTrace()
                        }
                }
                if (locationServicesEnabled) {
                    // Geofences are built from the already coordinate-filtered list; an empty
                    // result means nothing is added after the removal.
                    val geofencesList = Utils.getGeofencesList(locations)
                    if (geofencesList.isNotEmpty()) {
                        geofencePendingIntent?.let {
                            geofencingClient.addGeofences(Utils.getGeofencingRequest(geofencesList), it)
                                .addOnSuccessListener {
                                    Log.d("Geofences", "Started tracking geofences during new config loading")
                                }
                                .addOnFailureListener {
                                    SentryLogcatAdapter.e("Geofences", "failed start tracking geofences during new config loading")
                                    it.printStackTrace()
                                }
                        }
                    } else {
                        Log.d(
                            "Geofences",
                            "failed start tracking geofences during new config loading - no locations"
                        )
                    }
                } else {
                    Log.d(
                        "Geofences",
                        "failed start tracking geofences during new config loading - locations are disabled"
                    )
                }
            } else {
                Log.d(
                    "Geofences",
                    "failed start tracking geofences during new config loading - location permission are disabled"
                )
            }
        } catch (e: Exception) {
            // Any exception thrown while issuing the requests is printed and swallowed, so a
            // geofence problem never aborts the config refresh.
            e.printStackTrace()
        }
    }

    suspend fun updateSeasons() {
        // A failed or empty seasons response leaves the stored seasons unchanged.
        restClient.getSeasons()?.data?.let {
            configDao.updateSeasons(it)
        }
    }

    suspend fun getSeasons(): List<Season> = configDao.getSeasons()

    /**
     * saves new config to local db and remote firebase channels
     */
    private suspend fun updateConfig(config: AppConfigGson?) {
        if (config == null) return
        // Must be read before saveAppConfig below replaces it; otherwise the old default topic
        // would be lost and never unsubscribed.
        val oldConfig: AppConfig? =
            configDao.getAppConfig()
        val oldDefaultTopic = oldConfig?.defaultTopic
        val newConfig = AppConfig.fromGson(config)
        val newDefaultTopic = newConfig.defaultTopic

        // Unsubscribing the old topic first means that after a topic change only the new one can
        // remain subscribed; if both are the same, it is unsubscribed and then resubscribed.
        Utils.unsubscribeFromChannel(oldDefaultTopic)
        // The notifications preference defaults to true, so the default topic is subscribed unless
        // the user turned notifications off.
        if (prefs?.getBoolean("prefNotifications", true) == true) {
            Utils.subscribeToChannel(newDefaultTopic)
        } else {
            Utils.unsubscribeFromChannel(newDefaultTopic)
        }

        configDao.saveAppConfig(newConfig)

        // Each optional server string is mirrored into a preference key: a present value
        // overwrites it and a missing one removes it, so stale values never outlive the server
        // config. commit() writes synchronously.
        if (config.base_url != null) {
            prefs?.edit()?.putString("prefHostDefault", config.base_url)?.commit()
        } else {
            prefs?.edit()?.remove("prefHostDefault")?.commit()
        }

        if (config.top_bar_sponsor_logo_click_url != null) {
            prefs?.edit()
                ?.putString("prefSponsorLogoUrl", config.top_bar_sponsor_logo_click_url)
                ?.commit()
        } else {
            prefs?.edit()?.remove("prefSponsorLogoUrl")?.commit()
        }

        if (config.gameday_label != null) {
            prefs?.edit()?.putString("prefGamedayLabel", config.gameday_label)?.commit()
        } else {
            prefs?.edit()?.remove("prefGamedayLabel")?.commit()
        }

        // When the flag is missing this removes the key, but updateSponsorLogos below then writes
        // false for it, so the stored value after a refresh is false rather than absent.
        if(config.in_venue_mode_enabled != null) {
            prefs?.edit()?.putBoolean("prefGamedayEnabled", config.in_venue_mode_enabled!!)?.commit()
        } else {
            prefs?.edit()?.remove("prefGamedayEnabled")?.commit()
        }

        if(config.in_venue_title != null) {
            prefs?.edit()?.putString("prefInVenueTitle", config.in_venue_title)?.commit()
        } else {
            prefs?.edit()?.remove("prefInVenueTitle")?.commit()
        }

        // Runs after the preference block above and rewrites the gameday label and enabled flag,
        // so its values are the ones left stored.
        updateSponsorLogos(config)

        config.server_time?.let {
            // Missing offset or zone fields are passed as empty strings.
            val xTimeZone = Utils.getTimeZoneFor(it.gmt_offset ?: "", it.timezone ?: "")
            // If no time zone can be derived, the previously saved prefServerTime is kept rather
            // than removed.
            if(xTimeZone != null) {
                Log.d("ServerTime", "saving timezone ${xTimeZone.id}...")
                prefs?.edit()?.putString("prefServerTime", xTimeZone.id)?.commit()
            }
        }
    }

    /**
     * Writes the gameday label and the in-venue flag, treating a null flag as false.
     */
    private suspend fun updateSponsorLogos(config: AppConfigGson?) {
        if(config != null) {
            val gameDayLabel = config.gameday_label
            val inVenueModeEnabled = config.in_venue_mode_enabled == true
            if (gameDayLabel != null) {
                prefs?.edit()?.putString("prefGamedayLabel", gameDayLabel)?.commit()
            } else {
                prefs?.edit()?.remove("prefGamedayLabel")?.commit()
            }
            prefs?.edit()?.putBoolean("prefGamedayEnabled", inVenueModeEnabled)?.commit()
        }
    }

    suspend fun getSportsForHomePage(): List<Sport> {
        val result = mutableListOf<Sport>()
        // Only sports whose schedule flag is exactly true are kept (null counts as false), sorted
        // by name, and returned as a fresh list.
        val allSports: List<Sport> = sportsDao.getSports()
        result.addAll(allSports.filter {it.is_has_schedule == true}.sortedBy { it.name }
        )
        return result
    }

    suspend fun getSports(): List<Sport> {
        val result = mutableListOf<Sport>()
        val allSports: List<Sport> = sportsDao.getSports()
        result.addAll(allSports)
        return result
    }

    private suspend fun updateSports(config: AppConfigGson?) {
        if(config?.sports != null){
            // A config without a sports array leaves the stored sports as they are.
            sportsDao.updateSports(config.sports!!.asList())
        }
    }

    private suspend fun updateAppMenu(config: AppConfigGson?) {
        // Items are tagged with their menu type before saving, which is how the two menus are told
        // apart; a missing array leaves that menu's stored items untouched.
        config?.app_menu?.let { menuItems ->
            menuItems.forEach {
                it.type = "app_menu"
            }
            configDao.updateMenuItems(menuItems.asList())
        }

        config?.tickets_menu?.let { menuItems ->
            menuItems.forEach {
                it.type = "tickets_menu"
            }
            configDao.updateTicketsMenuItems(menuItems.asList())
        }
    }

    private fun updateAppImages(config: AppConfigImages?) {
        // Values are trimmed before the emptiness test, so whitespace-only URLs count as missing.
        val logoUrl = config?.logo_image?.trim() ?: ""
        // Example: logo_image "  " and logo_image_small "s.png" give prefLogoUrl "s.png"; if both
        // are blank the key is removed.
        val logoUrlFinal = if (logoUrl == "") config?.logo_image_small?.trim() ?: "" else logoUrl
        val splashUrl = config?.splash_image?.trim() ?: ""
        val logoSmallUrl= config?.logo_image_small?.trim() ?: ""
        if (logoUrlFinal != "") {
            prefs?.edit()?.putString("prefLogoUrl", logoUrlFinal)?.commit()
        } else {
            prefs?.edit()?.remove("prefLogoUrl")?.commit()
        }
        if (splashUrl != "") {
            prefs?.edit()?.putString("prefSplashUrl", splashUrl)?.commit()
        } else {
            prefs?.edit()?.remove("prefSplashUrl")?.commit()
        }
        if (logoSmallUrl!= "") {
            prefs?.edit()?.putString("prefLogoSmallUrl", logoSmallUrl)?.commit()
        } else {
            prefs?.edit()?.remove("prefLogoSmallUrl")?.commit()
        }
    }

    /**
     * LiveData from the DAO re-emits whenever the stored sports change, for example after
     * updateSports or updateSportsLocalInfo.
     */
    fun observeSports(): LiveData<List<SportLocal>> = sportsDao.observeSportsLocal()

    fun getSportsLocal(): List<SportLocal>  = sportsDao.getSportsLocal()

    suspend fun updateSportsLocalInfo(items: List<SportLocalInfo>) {
        sportsDao.updateSportsLocalInfo(items)
    }

    fun observeMenuItems(): LiveData<List<MenuItem>> = configDao.observeMenuItems()

    fun observeTicketsMenuItems(): LiveData<List<MenuItem>> = configDao.observeTicketsMenuItems()

    suspend fun getHomePageBlocks(): List<HomeBlock> {
        // Each call goes to the network; page layouts are not cached locally.
        val config = restClient.getHomeConfig()
        return getCustomPageBlocks(config)
    }

    suspend fun getGamedayPageBlocks(): List<HomeBlock> {
        // Fetches the custom page named "in-venue" and converts it like any other custom page.
        val gamedayConfig = restClient.getCustomPageConfig("in-venue")
        return getCustomPageBlocks(gamedayConfig)
    }

    suspend fun getCPBlocks(pageName: String): List<HomeBlock> {
        val result = mutableListOf<HomeBlock>()
        // An empty page name returns an empty list without a network call; a non-empty one always
        // gets at least the default blocks from getCustomPageBlocks.
        if (pageName.isEmpty()) return result
        val config = restClient.getCustomPageConfig(pageName)
        result.addAll( getCustomPageBlocks(config) )
        return result
    }

    suspend fun getSportCustomPageBlocks(sportSlug: String): List<HomeBlock> {
        val items = mutableListOf<HomeBlock>()
        var sportMenuSlug = sportSlug
        // With a slug such as "football" the page "page_football" is loaded; because getCPBlocks
        // never returns an empty list for a non-empty name, the default blocks below are only
        // added when the slug is empty.
        if (sportSlug.isNotEmpty()) {
            val slug = "page_$sportMenuSlug"
            items.addAll(getCPBlocks(slug))
        }
        // Just use default home page settings
        if (items.isEmpty()) {
            items.add(TopEventsBlock(0))
            items.add(NewsBlock(1))
        }
        // sport navigation here
        // Determine if fields has Stats, Schedule, Roster
        val sportLocal = sportsDao.getSport(sportMenuSlug)
        val hasSchedule = sportLocal?.sport?.is_has_schedule
        val hasRoster = sportLocal?.sport?.is_has_roster
        // Stats count as available only when the link is non-null and non-empty.
        val hasStats = !sportLocal?.sport?.stats_link.isNullOrEmpty()
        val sportSectionNavigation = SportSectionNavigation(-1, hasSchedule == true, hasRoster == true, hasStats)
        if (sportSectionNavigation.hasStats
            || sportSectionNavigation.hasSchedule
            || sportSectionNavigation.hasRoster
        )
            // The navigation block uses index -1 and goes to position 0 ahead of all other blocks,
            // but only when at least one section exists.
            items.add(0, sportSectionNavigation)
        return items
    }

    /**
     * Maps each server block by its type string to a HomeBlock whose index is the block's position
     * in the server list. Skipped blocks leave gaps: a list [empty Shop, News] yields only
     * NewsBlock(1).
     */
    private suspend fun getCustomPageBlocks(page: CustomPageGson?): List<HomeBlock> {
        // The signed-in user's email both gates the campaign-linked featured events and is
        // appended to their URLs.
        val user = FirebaseAuth.getInstance().currentUser
        val username = user?.email
        // featured events linking here are only shown to contacts in the wrapped data extension
        val wrappedUrl = "https://campaign.example/wrapped2024"
        // Needs a network lookup on every call when signed in; a null email or null lookup result
        // gives false.
        val isWrapped = username != null && restClient.findContactInSfDataExtension(username)?.any {
            it.extension?.lowercase(Locale.US) == "gamecockswrapped"
        } == true

        val blocks = mutableListOf<HomeBlock>()

        page?.data?.blocks?.forEachIndexed { index, csBlock ->
            val typeName = csBlock.type
            // Blocks with no type are skipped silently; unknown types are logged and dropped.
            if (typeName != null) {
                Log.d("ConfigRepository", "Home page block: $typeName")
                if (typeName == CustomPageBlock.News.value)
                    blocks.add(NewsBlock(index))
                else if (typeName == CustomPageBlock.TopEvents.value) {
                    val topEventsBlock = TopEventsBlock(index)
                    // Field values are found by the first matching field name and cast with as?,
                    // so a missing field or a value of another type yields null.
                    topEventsBlock.blockTitle = csBlock.fields?.find { it.field == "title" }?.value as? String
                    blocks.add(topEventsBlock)
                } else if (typeName == CustomPageBlock.RecentEvents.value) {
                    val recentEventBlock = RecentEventsBlock(index)
                    recentEventBlock.blockTitle = csBlock.title
                    blocks.add(recentEventBlock)
                } else if (typeName == CustomPageBlock.SchedulesForSports.value) {
                    blocks.add(SchedulesBlock(index))
                }else if (typeName == CustomPageBlock.FeaturedEvent.value) {
                    val blockTitle = csBlock.fields?.find { it.field == "block_title" }?.value as? String
                    val eventTitle = csBlock.fields?.find { it.field == "event_title" }?.value as? String
                    val image = csBlock.fields?.find { it.field == "background_image" }?.value  as? CSImage
                    val imageUrl = image?.url
                    val destinationUrl = csBlock.fields?.find { it.field == "destination_url" }?.value as? String
                    val buttonText = csBlock.fields?.find { it.field == "button_text" }?.value as? String
                    val isTitleDisplayed = csBlock.fields?.find { it.field == "is_title_displayed" }?.value as? Boolean
                    // A missing display flag defaults to true here, unlike the live-game flags
                    // below, which default to false.
                    val block = FeaturedEventBlock(index, blockTitle, eventTitle, imageUrl, destinationUrl, isTitleDisplayed ?: true, buttonText)
                    // The block is dropped only when its destination contains the campaign URL and
                    // the user is not in the extension; other featured events are always added.
                    if(!(destinationUrl != null && destinationUrl.contains(wrappedUrl) && !isWrapped)) {
                        // For a qualifying user, the email is added as a query parameter; if
                        // building the URI throws, the unmodified URL is kept and the block is
                        // still added.
                        if (username != null && destinationUrl != null && destinationUrl.contains(wrappedUrl)) {
                            try {
                                block.destinationUrl =
                                    Uri.parse(destinationUrl).buildUpon()
                                        .appendQueryParameter("email", username).build().toString()
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                        blocks.add(block)
                    }
                } else if (typeName == CustomPageBlock.Shop.value) {
                    val title = csBlock.title
                    val items = mutableListOf<SimpleBlockItem>()
                    // Every field becomes one item, using the field's own title, image, link and
                    // price rather than the field-name lookups used by other block types.
                    csBlock.fields?.forEach {
                        val simpleBlockItem =
                            SimpleBlockItem(it.title, it.image?.url, it.link, null, it.price)
                        items.add(simpleBlockItem)
                    }
                    val shopsBlock = ShopsBlock(index, title)
                    shopsBlock.setupData(items)
                    // A shop with no items is not shown, whereas a link list below is added even
                    // when empty, just without data set up.
                    if (items.isNotEmpty())
                        blocks.add(shopsBlock)
                } else if (typeName == CustomPageBlock.Events.value) {
                    val eventBlock = EventsBlock(index)
                    eventBlock.blockTitle = csBlock.fields?.find { it.field == "title" }?.value as? String
                    blocks.add(eventBlock)
                } else if (typeName == CustomPageBlock.TopVideos.value) {
                    blocks.add(VideosBlock(index))
                } else if (typeName == CustomPageBlock.EventInProgressStatbroadcast.value){
                    val liveGameSB = LiveGameSBBlock(index)
                    liveGameSB.title = csBlock.title
                    liveGameSB.blockTitle  = csBlock.fields?.find { it.field == "block_title" }?.value as? String
                    liveGameSB.dateFrom  = csBlock.fields?.find { it.field == "from" }?.value as? String
                    liveGameSB.dateTo  = csBlock.fields?.find { it.field == "to" }?.value as? String
                    liveGameSB.statbroadcastId  = csBlock.fields?.find { it.field == "statbroadcast_id" }?.value as? String
                    liveGameSB.showEventTitle  = csBlock.fields?.find { it.field == "is_title_displayed" }?.value as? Boolean ?: false
                    liveGameSB.showScore  = csBlock.fields?.find { it.field == "is_score_displayed" }?.value as? Boolean ?: false
                    val event  = csBlock.fields?.find { it.field == "event" }?.value as? CSEvent
                    // -1 marks a block with no linked event.
                    liveGameSB.eventId = event?.ID ?: -1
                    blocks.add(liveGameSB)
                } else if(typeName == CustomPageBlock.LinkList.value) {
                    val title = csBlock.title
                    val linksBlock = LinksBlock(index, title)
                    val items = mutableListOf<LinkBlockItem>()
                    csBlock.fields?.forEach {
                        val item = LinkBlockItem.fromCSField(it)
                        items.add(item)
                    }
                    if(items.isNotEmpty())
                        linksBlock.setupData(items)
                    blocks.add(linksBlock)
                } else if(typeName == CustomPageBlock.LiveAudio.value) {
                    // The block is added only when the audio data can be built from the server
                    // block.
                    AudioUtils.audioFromGson(csBlock)?.let {
                        val liveAudioBlock = LiveAudioBlock(index)
                        liveAudioBlock.data = it
                        blocks.add(liveAudioBlock)
                    }
                } else
                    SentryLogcatAdapter.e(TAG, "Unsupported custom page block: $typeName")
            }

        }

        // Guarantees callers never get an empty page: a null page, a failed fetch or a page with
        // only unusable blocks all fall back to top events then news.
        if (blocks.isEmpty()) {
            blocks.add(TopEventsBlock(0))
            blocks.add(NewsBlock(1))
        }
        return blocks
    }

    /**
     * Builds a request from the stored push locations, for example when geofences must be
     * registered outside a config refresh.
     */
    suspend fun getGeofenceRequest(): GeofencingRequest? {
        val currentLocations = configDao.getPushLocations()
        // Returns null rather than an empty request when no geofences can be built.
        return Utils.getGeofencesList(currentLocations).takeIf { it.isNotEmpty() }?.let {
            Utils.getGeofencingRequest(it)
        }
    }

    companion object {
        const val TAG = "ConfigRepository"
    }
}
