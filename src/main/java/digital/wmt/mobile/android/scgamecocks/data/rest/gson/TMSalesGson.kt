/*
 * Groups the public sale, whose name is backticked because it is a Kotlin keyword, with an array
 * of presales.
 */
package digital.wmt.mobile.android.scgamecocks.data.rest.gson

class TMSalesGson {
    var `public`: TMPublicSaleItemGson? = null
    var presales: Array<TMPresaleItemGson>? = null
}
