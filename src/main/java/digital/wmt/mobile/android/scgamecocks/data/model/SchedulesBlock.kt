/*
 * Models a schedules home block holding Sport items, which setupData replaces and addData appends;
 * isEqual matches blocks by type and by Sport ids in order.
 */
package digital.wmt.mobile.android.scgamecocks.data.model

class SchedulesBlock(index: Int) : HomeBlock(index, HomeBlockType.Schedules) {

    var firstVisibleItem: Int = 0
    val data: ArrayList<Sport> = ArrayList()

    fun setupData(items: List<Sport>) {
        data.clear()
        data.addAll(items)
    }

    fun addData(items: List<Sport>) {
        data.addAll(items)
    }

    override fun isEqual(other: HomeBlock?): Boolean {
        return if (other != null && other is SchedulesBlock) {
            if (data.size != other.data.size || type != other.type) {
                false
            } else {
                // Only ids are compared, so Sports that differ in other fields still match.
                for (i in 0 until data.size) {
                    if (data[i].id != other.data[i].id) {
                        return false
                    }
                }
                true
            }
        } else
            super.isEqual(other)
    }
}
