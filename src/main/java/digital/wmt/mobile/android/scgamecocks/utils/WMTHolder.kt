/*
 * Base RecyclerView holder built on a view binding's root; subclasses put one item's data into
 * their views in bind.
 */
package digital.wmt.mobile.android.scgamecocks.utils

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

abstract class WMTHolder<T>(binding: ViewBinding) : RecyclerView.ViewHolder(binding.root) {
  abstract fun bind(item: T)
}
