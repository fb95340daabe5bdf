/*
 * Holds a sport category's id, name, slug and url, all nullable until bound.
 */
package digital.wmt.mobile.android.scgamecocks.data.rest.gson

class SportCategoryGson {
    var id: Long? = null
    var name: String? = null
    var slug: String? = null
    var url: String? = null
}
