/*
 * Wraps a JSON response whose data array binds to a list of Season models.
 */
package digital.wmt.mobile.android.scgamecocks.data.rest.gson

import digital.wmt.mobile.android.scgamecocks.data.model.Season

class SeasonsDataGson {
    var data: List<Season>? = null
}
