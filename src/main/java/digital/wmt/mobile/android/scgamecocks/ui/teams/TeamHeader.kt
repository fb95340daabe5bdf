/*
 * A data class with a mutable title, built on `TeamItem` with the value 0.
 */
package digital.wmt.mobile.android.scgamecocks.ui.teams

data class TeamHeader(
    var title: String
) : TeamItem(0)
