/*
 * Subclasses FileProvider without adding behavior, giving the app its own provider class.
 */
package digital.wmt.mobile.android.scgamecocks.utils

import androidx.core.content.FileProvider

class WMTFileProvider: FileProvider() {
}
