/*
 * A data class wrapping one `SportLocal`, built on `TeamItem` with the value 1.
 */
package digital.wmt.mobile.android.scgamecocks.ui.teams

import digital.wmt.mobile.android.scgamecocks.data.model.SportLocal

data class TeamSport(
    var sportLocal: SportLocal
) : TeamItem(1)
