/*
 * Holds per-sport local selection and notification flags under a numeric id; either flag may be
 * null.
 */
package digital.wmt.mobile.android.scgamecocks.data.model

data class SportLocalInfo(
    var id: Long,
    var is_selected: Boolean?,
    var notifications_enabled: Boolean?
)
