/*
 * Pairs an extension string with an array of contacts, both nullable.
 */
package digital.wmt.mobile.android.scgamecocks.data.rest.gson

data class SfExtension(var extension: String?, var contacts: Array<String>?)
