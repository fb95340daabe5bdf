/*
 * Carries one nullable ID, which stays null unless deserialization supplies it.
 */
package digital.wmt.mobile.android.scgamecocks.data.rest.gson

class CSEvent {

    var ID: Long? = null
}
