/*
 * Wraps a custom page response whose content sits under the single data key.
 */
package digital.wmt.mobile.android.scgamecocks.data.rest.gson

class CustomPageGson {
    var data: CSData? = null
}
