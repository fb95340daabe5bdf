/*
 * Pairs an optional section header with the people listed under it.
 */
package digital.wmt.mobile.android.scgamecocks.ui.roster

import digital.wmt.mobile.android.scgamecocks.data.model.RosterPerson

data class RosterBlock(val title: String? = null, val data: List<RosterPerson>)
