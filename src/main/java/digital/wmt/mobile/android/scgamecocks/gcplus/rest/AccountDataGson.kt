/*
 * Wraps a single account under data, which stays null until set.
 */
package digital.wmt.mobile.android.scgamecocks.gcplus.rest

class AccountDataGson {
    var data : AccountGson? = null
}
