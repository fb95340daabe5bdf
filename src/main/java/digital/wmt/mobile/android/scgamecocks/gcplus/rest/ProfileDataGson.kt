/*
 * Wraps one optional user profile under a single data field.
 */
package digital.wmt.mobile.android.scgamecocks.gcplus.rest

class ProfileDataGson {
    var data: ProfileGson? = null
}
