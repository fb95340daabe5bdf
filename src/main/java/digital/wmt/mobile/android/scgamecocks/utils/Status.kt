/*
 * Gives the state of a request carried by Response.
 */
package digital.wmt.mobile.android.scgamecocks.utils

enum class Status {
    SUCCESS,
    ERROR,
    LOADING
}
