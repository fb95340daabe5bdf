/*
 * Orders sports in ascending order of their sort value, using compareValues for the comparison.
 */
package digital.wmt.mobile.android.scgamecocks.data.repo

import digital.wmt.mobile.android.scgamecocks.data.model.Sport

class SportSortComparator : Comparator<Sport> {
    override fun compare(o1: Sport, o2: Sport): Int {
        return compareValues(o1.sort, o2.sort)
    }
}
