/*
 * Orders home blocks by ascending index using compareValues, and blocks with equal index compare
 * as equal.
 */
package digital.wmt.mobile.android.scgamecocks.ui.home

import digital.wmt.mobile.android.scgamecocks.data.model.HomeBlock

class HomeBlockIndexComparator <T> : Comparator<HomeBlock> {
    override fun compare(
        o1: HomeBlock, o2: HomeBlock
    ) = compareValues(o1.index, o2.index)

}
