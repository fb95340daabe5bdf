package digital.wmt.mobile.android.scgamecocks.data.rest.gson

/**
 * A data class without a no-arg constructor, shared by an event's links, broadcasts and mobile
 * links.
 */
data class EventLink(
    var title: String?,
    var link: String?,
    var icon: String?,
    var type: String?
)
