/*
 * Adapts a plain function into a LiveData Observer and passes each changed value straight to it.
 */
package digital.wmt.mobile.android.scgamecocks

import androidx.lifecycle.Observer

private class FunctionObserver(private val function: (t: Any?) -> Unit) : Observer<Any?> {
    override fun onChanged(t: Any?) {
        function(t)
    }

    // Observers wrapping the same function are equal
    override fun equals(other: Any?): Boolean =
        other is FunctionObserver && function == other.function

    /**
     * The hash comes from the wrapped function, which keeps it consistent with equals for
     * hash-based collections.
     */
    override fun hashCode(): Int = function.hashCode()
}
