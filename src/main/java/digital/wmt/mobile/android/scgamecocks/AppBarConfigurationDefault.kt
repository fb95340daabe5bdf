/*
 * A stateless function object that takes no arguments and always returns false.
 */
package digital.wmt.mobile.android.scgamecocks

private object AppBarConfigurationDefault : () -> Boolean {
    override fun invoke(): Boolean {
        return false
    }
}
