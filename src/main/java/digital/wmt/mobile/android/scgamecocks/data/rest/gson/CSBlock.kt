/*
 * Models a typed block of CSField entries that can be compared with another block by type and
 * fields.
 */
package digital.wmt.mobile.android.scgamecocks.data.rest.gson

class CSBlock {

    var type: String? = null
    var fields: Array<CSField>? = null
    var title: String? = null

    var is_array: Boolean? = null

    /**
     * Ignores title and is_array. Two null field arrays count as equal, but null versus empty does
     * not, because null != 0. A null entry in either array makes the result false.
     */
    fun isEqual(obj: CSBlock?): Boolean {
        if (obj == null) {
            return false
        }
        if (type != obj.type) {
            return false
        }
        if (fields?.size != obj.fields?.size) {
            return false
        }
        for (i in 0 until (fields?.size ?: 0)) {
            val first = fields?.getOrNull(i)
            val second = obj.fields?.getOrNull(i)
            if (first == null || second == null) return false
            if (!first.isEqual(second)) {
                return false
            }
        }
        return true
    }

}
