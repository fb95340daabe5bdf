/*
 * Gives the ascending or descending direction for ordering.
 */
package digital.wmt.mobile.android.scgamecocks.utils

enum class SortOrder {
    Asc,
    Desc
}
