/*
 * Wraps a nullable array of attractions, null until assigned.
 */
package digital.wmt.mobile.android.scgamecocks.data.rest.gson

class TmAttrDataEmbedded {
    var attractions: Array<TMAttractionGson>? = null
}
