/*
 * Shows sports as a flat list of compact rows, sorted by each sport's sort value; tapping a row
 * passes its Sport to onSportClick. Rows are stored as TeamItem entries, and each entry's type
 * picks between a header layout and the compact sport layout, though setupData adds only TeamSport
 * entries. Binding and clicks both look up the entry by the holder's current adapter position.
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
import digital.wmt.mobile.android.scgamecocks.databinding.ItemSportCompactBinding
import digital.wmt.mobile.android.scgamecocks.databinding.ItemTeamHeaderBinding
import digital.wmt.mobile.android.scgamecocks.ui.teams.TeamHeader
import digital.wmt.mobile.android.scgamecocks.ui.teams.TeamItem
import digital.wmt.mobile.android.scgamecocks.ui.teams.TeamSport
import digital.wmt.mobile.android.scgamecocks.utils.WMTHolder

class SportsCompactAdapter(
    private val onSportClick: (sport: Sport) -> Unit,
) : RecyclerView.Adapter<WMTHolder<TeamItem>>() {

    /**
     * Holds TeamItem entries so header and sport rows can share one list and one holder type.
     */
    private val data = mutableListOf<TeamItem>()

    fun setupData(items: List<SportLocal>) {
        this.data.clear()
        // sortedBy returns a new list and leaves the input untouched; it is stable, so sports with
        // equal sort values keep their input order.
        val sorted = items.sortedBy { it.sport.sort }

        sorted.forEach {
            this.data.add(TeamSport(it))
        }
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        // The item's own type drives layout choice and must match the branches in
        // onCreateViewHolder.
        return data[position].type
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): WMTHolder<TeamItem> {
        val inflater = LayoutInflater.from(parent.context)
        // Type 0 gets the header layout; every other value falls to the compact sport layout.
        return when (viewType) {
            // 0 is the header view type
            0 -> SportHeaderHolder(ItemTeamHeaderBinding.inflate(inflater, parent, false))
            else -> SportCompactHolder(ItemSportCompactBinding.inflate(inflater, parent, false))
        }
    }

    override fun onBindViewHolder(holder: WMTHolder<TeamItem>, position: Int) {
        // getOrNull skips binding when the position is -1 or out of range.
        data.getOrNull(holder.bindingAdapterPosition)?.let {
            holder.bind(it)
        }
    }

    override fun getItemCount(): Int {
        return data.size
    }

    inner class SportHeaderHolder(private val binding: ItemTeamHeaderBinding) : WMTHolder<TeamItem>(binding) {
        override fun bind(item: TeamItem) {
            // Entries that are not TeamHeader leave the title text as it was.
            if (item is TeamHeader)
                binding.tvTitle.text = item.title
        }
    }

    inner class SportCompactHolder(
        private val binding: ItemSportCompactBinding
    ) : WMTHolder<TeamItem>(binding) {
        init {
            // The whole row is the tap target; only TeamSport entries trigger the callback, and a
            // -1 position does nothing.
            binding.root.setOnClickListener {
                data.getOrNull(bindingAdapterPosition)?.let {
                    if (it is TeamSport)
                        onSportClick.invoke(it.sportLocal.sport)
                }
            }
        }

        override fun bind(item: TeamItem) {
            if (item is TeamSport) {
                item.sportLocal.sport.let { sport ->
                    binding.tvSportTitle.text = sport.name

                    (sport.icon_url?.trim() ?: "").let {
                        // Same icon rule as the expandable list: a blank URL hides the icon and
                        // clears any recycled image; otherwise the URL loads with the
                        // light-background fallback.
                        if (it == "") {
                            binding.ivSportIcon.setImageBitmap(null)
                            binding.ivSportIcon.visibility = View.GONE
                        } else {
                            with(binding) {
                                ivSportIcon.visibility = View.VISIBLE
                                Glide
                                    .with(ivSportIcon)
                                    .load(it)
                                    .fallback(R.drawable.logo_light_bg)
                                    .into(ivSportIcon)
                            }

                        }
                    }
                }
            }
        }
    }
}
