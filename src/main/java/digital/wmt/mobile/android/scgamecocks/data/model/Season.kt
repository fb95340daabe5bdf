/*
 * Season record; id is required, while name, slug and sort may be null.
 */
package digital.wmt.mobile.android.scgamecocks.data.model

data class Season(
    var id: Long,
    var name: String?,
    var slug: String?,
    var sort: Int?)
