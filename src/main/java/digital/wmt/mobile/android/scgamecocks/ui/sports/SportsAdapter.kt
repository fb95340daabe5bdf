/*
 * Shows a list of sports as rows that open one at a time to reveal news, schedule, roster and
 * stats links. setupData replaces the whole list and redraws it. Each holder reads the shared
 * expandedPosition when it is bound. Tapping a title changes that position and asks RecyclerView
 * to rebind the affected rows, which is how rows open and close. Link taps look up the row's
 * SportLocal by its current adapter position and pass its Sport to the matching callback.
 */
package digital.wmt.mobile.android.scgamecocks.ui.sports

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import digital.wmt.mobile.android.scgamecocks.R
import digital.wmt.mobile.android.scgamecocks.data.model.Sport
import digital.wmt.mobile.android.scgamecocks.data.model.SportLocal
import digital.wmt.mobile.android.scgamecocks.databinding.ItemSportExpandableBinding
import digital.wmt.mobile.android.scgamecocks.utils.WMTHolder

class SportsAdapter(
    private val onNewsClick: (sport: Sport) -> Unit,
    private val onScheduleClick: (sport: Sport) -> Unit,
    private val onRosterClick: (sport: Sport) -> Unit,
    private val onStatsClick: (sport: Sport) -> Unit
) : RecyclerView.Adapter<SportsAdapter.SportExpandableHolder>() {

    /**
     * Owned by the adapter and changed only through setupData, so it always matches what was last
     * notified.
     */
    private val data = mutableListOf<SportLocal>()
    /**
     * Holds a row index, not an item, so at most one row is open. setupData leaves it unchanged,
     * so whatever row then sits at that index is drawn open.
     */
    private var expandedPosition = -1 /* -1 isn't expanded */

    fun setupData(items: List<SportLocal>) {
        this.data.clear()
        this.data.addAll(items)
        // Redraws every row, because the old and new lists are not compared.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): SportExpandableHolder = ItemSportExpandableBinding.inflate(LayoutInflater.from(parent.context), parent, false).run { SportExpandableHolder(this) }

    override fun onBindViewHolder(holder: SportExpandableHolder, position: Int) {
        // Uses the holder's current position rather than the parameter. getOrNull makes
        // NO_POSITION (-1) or a stale index bind nothing instead of throwing.
        data.getOrNull(holder.bindingAdapterPosition)?.let {
            holder.bind(it)
        }
    }

    override fun getItemCount(): Int {
        return data.size
    }

    inner class SportExpandableHolder(
        private val binding: ItemSportExpandableBinding
    ) : WMTHolder<SportLocal>(binding) {
        init {
            binding.tvSportTitle.setOnClickListener {
                // Tapping the open row closes it. Otherwise, for example, with row 2 open and row
                // 5 tapped: last = 2, expandedPosition = 5, and rows 2 and 5 are rebound, so row 2
                // draws closed and row 5 open.
                if (bindingAdapterPosition == expandedPosition) {
                    // collapse
                    expandedPosition = -1
                    notifyItemChanged(bindingAdapterPosition)
                } else {
                    // expand

                    // store the old expanded position and notify the old so it can be collapsed
                    val last = expandedPosition

                    // store the current expanded position and notify it so it can be expanded
                    expandedPosition = bindingAdapterPosition

                    /* check if the last one to be expanded, now shouldn't */
                    if (last > -1) {
                        notifyItemChanged(last) // notifies the last expanded to be collapsed
                    }

                    // bindingAdapterPosition is -1 when the holder is detached; then nothing opens
                    // and the old row is still closed above.
                    if (expandedPosition > -1) {
                        notifyItemChanged(expandedPosition)
                    }
                }
            }
            // Each link resolves its sport at tap time, so taps after list changes use the row's
            // current item; a -1 position is ignored.
            binding.tvNews.setOnClickListener { data.getOrNull(bindingAdapterPosition)?.let { onNewsClick(it.sport) } }
            binding.tvSchedule.setOnClickListener { data.getOrNull(bindingAdapterPosition)?.let { onScheduleClick(it.sport) } }
            binding.tvRoster.setOnClickListener { data.getOrNull(bindingAdapterPosition)?.let { onRosterClick(it.sport) } }
            binding.tvStats.setOnClickListener { data.getOrNull(bindingAdapterPosition)?.let { onStatsClick(it.sport) } }
        }

        override fun bind(item: SportLocal) = item.sport.let { sport ->
            binding.tvSportTitle.text = sport.name
            (sport.icon_url?.trim() ?: "").let {
                // A null or whitespace-only URL hides the icon; clearing the bitmap keeps a
                // recycled view from showing the previous row's image.
                if (it == "") {
                    binding.ivSportIcon.setImageBitmap(null)
                    binding.ivSportIcon.visibility = View.GONE
                } else {
                    with(binding) {
                        ivSportIcon.visibility = View.VISIBLE
                        // Loads the trimmed URL into the icon.
                        Glide
                            .with(ivSportIcon)
                            .load(it)
                            .fallback(R.drawable.logo_dark_bg)
                            .into(ivSportIcon)
                    }

                }
            }

            // Both branches set every toggled view, so a recycled holder never keeps the open or
            // closed state of the row it last showed.
            if (expandedPosition == bindingAdapterPosition) {
                /* expanded */
                binding.tvSportTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_up, 0)

                binding.tvNews.visibility = View.VISIBLE
                // The flags are nullable, so only an explicit true shows the link; null and false
                // hide it.
                binding.tvSchedule.visibility = if (sport.is_has_schedule == true) View.VISIBLE else View.GONE
                binding.tvRoster.visibility = if (sport.is_has_roster == true) View.VISIBLE else View.GONE
                // Stats show only when the link is non-null and non-empty.
                binding.tvStats.visibility = if (sport.stats_link.isNullOrEmpty()) View.GONE else View.VISIBLE

                binding.lineBottom.visibility = View.VISIBLE
            } else {
                /* collapsed */
                binding.tvSportTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_down, 0)

                binding.tvNews.visibility = View.GONE
                binding.tvSchedule.visibility = View.GONE
                binding.tvRoster.visibility = View.GONE
                binding.tvStats.visibility = View.GONE

                binding.lineBottom.visibility = View.GONE
            }

        }
    }
}
