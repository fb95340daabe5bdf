/*
 * Holds one menu entry's id, title, link, icon URL and sort order; only type can be reassigned.
 */
package digital.wmt.mobile.android.scgamecocks.data.model

data class MenuItem(val id: Long,
                    val title: String?,
                    val link: String?,
                    val icon_url: String?,
                    val sort: Int?,
                    var type: String?
)
