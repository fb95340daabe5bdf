/*
 * Pairs one set of records with a type string.
 */
package digital.wmt.mobile.android.scgamecocks.data.rest.gson

class RecordsDataGson {

    var records: RecordsGson? = null
    var type: String? = null
}
