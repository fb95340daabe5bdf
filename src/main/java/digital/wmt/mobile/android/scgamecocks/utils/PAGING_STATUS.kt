/*
 * Lists progress and success states for initial, beginning and end page loads.
 */
package digital.wmt.mobile.android.scgamecocks.utils

enum class PAGING_STATUS {
    LOAD_INIT_SUCCESS, LOAD_INIT_PROGRESS, LOAD_END_PROGRESS, LOAD_END_SUCCESS, LOAD_BEGIN_PROGRESS, LOAD_BEGIN_SUCCESS
}
