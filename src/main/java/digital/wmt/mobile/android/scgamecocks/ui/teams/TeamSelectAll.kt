/*
 * A data class with a mutable title, built on `TeamItem` with the value 2.
 */
package digital.wmt.mobile.android.scgamecocks.ui.teams

data class TeamSelectAll(
    var title: String
) : TeamItem(2)
