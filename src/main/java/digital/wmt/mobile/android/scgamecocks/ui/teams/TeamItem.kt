package digital.wmt.mobile.android.scgamecocks.ui.teams

/**
 * A row of the teams and sports lists; type is the view type: 0 header, 1 sport, 2 select all.
 */
open class TeamItem(val type: Int)
