/*
 * Metadata block of list responses, holding only their pagination details.
 */
package digital.wmt.mobile.android.scgamecocks.data.rest.gson

class Meta {

    var pagination: PaginationGson? = null
}
