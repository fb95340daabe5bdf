/*
 * Holds an extension, url and label, each nullable and defaulting to null.
 */
package digital.wmt.mobile.android.scgamecocks.data.model

data class SfExtensionJson(var extension: String? = null,
                           var url: String? = null,
                           var label: String? = null)
