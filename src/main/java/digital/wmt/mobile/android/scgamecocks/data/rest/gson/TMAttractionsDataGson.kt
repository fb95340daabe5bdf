/*
 * Wraps a JSON response holding a list of attractions in data and a Meta object in meta.
 */
package digital.wmt.mobile.android.scgamecocks.data.rest.gson

class TMAttractionsDataGson {
    var data: List<TMAttractionGson>? = null
    var meta: Meta? = null
}
