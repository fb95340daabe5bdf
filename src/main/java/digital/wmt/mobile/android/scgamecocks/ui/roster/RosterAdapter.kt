/*
 * Shows a flat list of people as cards with a photo, a name, and optional position, height and
 * class lines. setupData diffs the old rows against the new ones with RosterPersonDiff, replaces
 * the contents, and then dispatches only the changes. Each holder finds its person from its
 * current adapter position, both when binding and when clicked, so a click reports whoever
 * occupies that row now. A field that is blank or just "-" hides its line instead of showing an
 * empty label.
 */
package digital.wmt.mobile.android.scgamecocks.ui.roster

import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import digital.wmt.mobile.android.scgamecocks.R
import digital.wmt.mobile.android.scgamecocks.data.model.RosterPerson
import digital.wmt.mobile.android.scgamecocks.data.model.RosterPersonDiff
import digital.wmt.mobile.android.scgamecocks.databinding.ItemRosterBinding
import digital.wmt.mobile.android.scgamecocks.utils.TopCropBitmapTransformation

class RosterAdapter(
    private val onItemClick: (RosterPerson) -> Unit,
) : RecyclerView.Adapter<RosterAdapter.RosterPersonHolder>() {

    private val data = arrayListOf<RosterPerson>()

    fun setupData(items: List<RosterPerson>) {
        val diffUtilCallback = RosterPersonDiff(data, items)
        // The diff runs before the clear below, while data still holds the old rows, so the
        // callback can compare old against new; dispatching afterwards makes the adapter report
        // the new sizes.
        val results = DiffUtil.calculateDiff(diffUtilCallback, true)
        data.clear()
        data.addAll(items)
        results.dispatchUpdatesTo(this)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RosterPersonHolder {
        val binding = ItemRosterBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return RosterPersonHolder(binding)
    }

    override fun onBindViewHolder(holder: RosterPersonHolder, position: Int) {
        // Reads the holder's current position, not the parameter; getOrNull skips binding when
        // that position is out of range, such as NO_POSITION (-1).
        data.getOrNull(holder.bindingAdapterPosition)?.let { holder.bind(it) }
    }

    override fun getItemCount(): Int = data.size


    inner class RosterPersonHolder(private val binding: ItemRosterBinding) : RecyclerView.ViewHolder(binding.root) {

        init {
            // Set up once per holder, so the person is looked up at click time rather than
            // captured when the row is bound.
            binding.rosterItemRoot.setOnClickListener {
                data.getOrNull(bindingAdapterPosition)?.let { onItemClick(it) }
            }
        }

        fun bind(item: RosterPerson) {

            Glide.with(binding.ivPhoto)
                .load(item.photo)
                .transform(TopCropBitmapTransformation())
                .placeholder(R.drawable.img_placeholder)
                .fallback(R.drawable.img_placeholder)
                .into(binding.ivPhoto)

            // The number is shown only for items whose type is "roster" (any case) and that have a
            // number; for example, 12 becomes "#12".
            var number = ""
            if (
                item.type.equals("roster", true) &&
                item.number != null
            ) {
                number = "#${item.number}"
            }

            // A title replaces the first and last names; a missing part becomes empty, so a last
            // name alone leaves a leading space that the trim below removes.
            val fullName = item.title ?: "${item.firstName ?: ""} ${item.lastName ?: ""}"
            // With "#12" and "Jane Doe" the text is "#12 Jane Doe"; with a blank name it is just
            // "#12"; a non-roster item with no name yields an empty string.
            val name = fullName.trim().takeIf {
                it != ""
            }?.let {
                "$number $it"
            } ?: number
            binding.tvName.text = name.trim()

            val strPosition = binding.root.context.getString(R.string.position)
            var tvPosition = ""
            // A position that is blank or exactly "-" after trimming counts as absent.
            item.position?.takeIf { it.trim() != "" && it.trim() != "-" }?.let {
                tvPosition += it.trim()
            }
            if (tvPosition.trim() == "") {
                binding.tvPosition.visibility = View.GONE
            } else {
                binding.tvPosition.visibility = View.VISIBLE
                // The position goes through Html.fromHtml, so markup or entities in it are
                // rendered; height and class are shown as plain text.
                binding.tvPosition.text = "$strPosition: ${Html.fromHtml(tvPosition.trim())}"
            }

            val strHeight = binding.root.context.getString(R.string.height)
            var tvHeight = ""
            item.height?.takeIf { it.trim() != "" && it.trim() != "-" }?.let {
                tvHeight += it.trim()
            }
            if (tvHeight.trim() == "") {
                binding.tvHeight.visibility = View.GONE
            } else {
                binding.tvHeight.visibility = View.VISIBLE
                binding.tvHeight.text = "$strHeight: $tvHeight"
            }

            val strClass = binding.root.context.getString(R.string._class)
            var tvClass = ""
            // Class
            item.personClass?.takeIf { it.trim() != "" && it.trim() != "-" }?.let {
                tvClass += if (tvClass.trim() != "") "\n" else ""
                tvClass += it.trim()
            }
            // Class follows the same hide-when-empty rule as position and height, for example
            // "Class: Junior".
            if (tvClass.trim() == "") {
                binding.tvClass.visibility = View.GONE
            } else {
                binding.tvClass.visibility = View.VISIBLE
                binding.tvClass.text = "$strClass: $tvClass"
            }

        }

    }

}
