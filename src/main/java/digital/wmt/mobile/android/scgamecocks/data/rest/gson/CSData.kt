/*
 * Pairs a nullable id with a nullable array of CSBlock entries.
 */
package digital.wmt.mobile.android.scgamecocks.data.rest.gson

class CSData {

    var id: Long? = null
    var blocks: Array<CSBlock>? = null

}
