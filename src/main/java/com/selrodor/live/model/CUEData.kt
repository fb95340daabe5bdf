package com.selrodor.live.model

import com.google.gson.annotations.SerializedName

/**
 * The client's CUE data, fetched by API key. Every field may be missing from the JSON; the
 * defaults below then apply (Gson uses the no-argument constructor).
 */
class CUEData {
    // Drawer and theme
    @SerializedName("primaryColor") val primaryColor: String? = null
    @SerializedName("clientImageUrl") val clientImageUrl: String? = null
    @SerializedName("qrCodeImage") val qrCodeImage: String? = null
    @SerializedName("customMenu") val customMenu: Array<CUEMenuItem>? = null
    /** Titles of the built-in drawer items by position (live, demo, help, info); null keeps the default. */
    @SerializedName("menuTitles") private val menuTitles: Array<String?>? = null
    /** Visibility of the built-in drawer items by position; a missing entry is visible. */
    @SerializedName("menuVisibility") private val menuVisibility: BooleanArray? = null

    // Light show screen
    @SerializedName("directions") val directions: String? = null
    @SerializedName("hideCameraUi") val hideCameraUi: Boolean = false
    @SerializedName("sectionSelectorEnabled") val isSectionSelectorEnabled: Boolean = false
    @SerializedName("versionSplit") val versionSplit: Float = 0f
    @SerializedName("webShowUrl") val webShowUrl: String? = null
    @SerializedName("askForReview") val askForReview: Boolean = false
    @SerializedName("services") val services: CUEServices = CUEServices()
    @SerializedName("instructions") val instructions: List<CUEInstruction>? = null
    @SerializedName("faq") val faq: List<Faq>? = null

    // Info page
    @SerializedName("title") val title: String? = null
    @SerializedName("subtitle") val subtitle: String? = null
    @SerializedName("body") val body: String? = null
    @SerializedName("email") val email: String? = null
    @SerializedName("fomo") val fomo: String? = null
    @SerializedName("fomoButton") val fomoButton: String? = null
    @SerializedName("disclaimer") val disclaimer: String? = null
    @SerializedName("footerLeftTitle") val footerLeftTitle: String? = null
    @SerializedName("footerCenterTitle") val footerCenterTitle: String? = null
    @SerializedName("footerRightTitle") val footerRightTitle: String? = null
    @SerializedName("footerLeftBody") val footerLeftBody: String? = null
    @SerializedName("footerCenterBody") val footerCenterBody: String? = null
    @SerializedName("footerRightBody") val footerRightBody: String? = null
    @SerializedName("linkUrl") val linkUrl: String? = null

    // Demo
    @SerializedName("demoApiKey") val demoApiKey: String? = null
    @SerializedName("demoTriggerLightShow") val demoTriggerLightShow: String? = null
    @SerializedName("demoTrackUrl") val demoTrackUrl: String? = null
    @SerializedName("demoLightShow") val demoLightShow: Boolean? = null
    @SerializedName("demoSelfieCam") val demoSelfieCam: Boolean? = null
    @SerializedName("demoTrivia") val demoTrivia: Boolean? = null
    @SerializedName("demoMessaging") val demoMessaging: Boolean? = null
    @SerializedName("demoDJMode") val demoDJMode: Boolean? = null

    // Live broker
    @SerializedName("usesMqtt") val usesMqtt: Boolean = false
    @SerializedName("usesMqttDryRun") val usesMqttDryRun: Boolean = false

    // Leaderboard timing, ms
    @SerializedName("rankQueryDelayTime") val rankQueryDelayTime: Long = 5000
    @SerializedName("rankQueryRetryInterval") val rankQueryRetryInterval: Long = 1000
    @SerializedName("triviaMaxDelayTime") val triviaMaxDelayTime: Long = 3000
    @SerializedName("rankerQueryTimeout") val rankerQueryTimeout: Long = 30000

    /**
     * One entry per built-in drawer item (MENU_ITEMS), null where the data gives no title.
     */
    val menuTexts: Array<String?>
        get() = Array(MENU_ITEMS) { menuTitles?.getOrNull(it) }

    fun shouldEnableMenuItem(position: Int): Boolean = menuVisibility?.getOrNull(position) ?: true

    data class Faq(
        @SerializedName("question") val question: String? = null,
        @SerializedName("answer") val answer: String? = null
    )

    companion object {
        /** Items of main_drawer_view: live, demo, help, info. */
        const val MENU_ITEMS = 4
    }
}
