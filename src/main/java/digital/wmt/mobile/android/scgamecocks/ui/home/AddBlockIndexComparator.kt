/*
 * Orders home blocks by ascending index, casting each item to HomeBlock, so a non-HomeBlock item
 * throws a ClassCastException.
 */
package digital.wmt.mobile.android.scgamecocks.ui.home

import digital.wmt.mobile.android.scgamecocks.data.model.HomeBlock

/**
 * Compare two blocks by their indexes.
 */
class AddBlockIndexComparator<T> : Comparator<T> {

    override fun compare(firstItem: T, secondItem: T): Int {
        // Example: indexes 3 and 1 give a positive result, so 1 sorts first.
        val blockIndex1 = (firstItem as HomeBlock).index.toLong()
        val blockIndex2 = (secondItem as HomeBlock).index.toLong()

        return compareValues(blockIndex1, blockIndex2)

    }
}
