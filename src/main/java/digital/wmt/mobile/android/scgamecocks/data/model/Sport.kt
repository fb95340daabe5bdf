/*
 * Holds one sport's record as a mutable data class; only id is required and every other field may
 * be null.
 */
package digital.wmt.mobile.android.scgamecocks.data.model

/**
 * Generated equals and hashCode cover all fields, so changing any var also changes both.
 */
data class Sport (
    var id: Long,

    var name: String?,
    var code: String?,
    var icon_url: String?,
    var splash_image_url: String?,
    var is_has_roster: Boolean?,
    var is_has_schedule: Boolean?,
    var default_season_id: Long?,
    var stats_link: String?,
    var topic: String?,
    var short_title: String?,
    var sort: Int?,
    var default_roster_season_id: Long?,
    var background_color: String?,
    var gender: String?
)
