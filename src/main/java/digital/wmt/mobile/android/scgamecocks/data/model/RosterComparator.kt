/*
 * Sorts roster people by ascending number and breaks ties by full name.
 */
package digital.wmt.mobile.android.scgamecocks.data.model

class RosterComparator : Comparator<RosterPerson> {
    override fun compare(p0: RosterPerson?, p1: RosterPerson?): Int {
        // A null person or number counts as Int.MAX_VALUE, so number 5 sorts before an unnumbered
        // person.
        val no1 = p0?.number ?: Int.MAX_VALUE
        val no2 = p1?.number ?: Int.MAX_VALUE

        val diff = no1.compareTo(no2)

        return if (diff == 0) {
            val name1 = p0?.fullName ?: ""
            val name2 = p1?.fullName ?: ""

            name1.compareTo(name2)
        } else {
            diff
        }
    }
}
