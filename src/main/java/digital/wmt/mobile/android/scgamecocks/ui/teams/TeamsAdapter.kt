/*
 * Shows a list of sports as switch rows under a "select all" row, and stores each sport's
 * selection and notification flags directly in its SportLocal object. setupData fills the list.
 * The holders change localInfo in place when a switch is clicked, and getItems returns those same
 * edited objects to the caller. The select-all row works out its checked state from the team rows
 * each time it binds. So a team click refreshes row 0, and a select-all click refreshes the whole
 * list.
 */
package digital.wmt.mobile.android.scgamecocks.ui.teams

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import digital.wmt.mobile.android.scgamecocks.data.model.SportLocal
import digital.wmt.mobile.android.scgamecocks.data.model.SportLocalInfo
import digital.wmt.mobile.android.scgamecocks.databinding.ItemTeamBinding
import digital.wmt.mobile.android.scgamecocks.databinding.ItemTeamHeaderBinding
import digital.wmt.mobile.android.scgamecocks.utils.WMTHolder

class TeamsAdapter : RecyclerView.Adapter<WMTHolder<TeamItem>>() {

    /**
     * Backing list shared by the adapter and its inner holders; once setupData has run, index 0 is
     * the select-all item.
     */
    private val data = ArrayList<TeamItem>()

    /**
     * Replaces the contents with one select-all item followed by the sports in ascending
     * sport.sort order; an empty input leaves only the select-all row. sortedBy is stable, so
     * sports with equal sort values keep their input order.
     */
    fun setupData(items: List<SportLocal>) {
        this.data.clear()
        this.data.add(TeamSelectAll("Select All Teams"))

        items.sortedBy {
            it.sport.sort
        }.forEach {
            this.data.add(TeamSport(it))
        }
        notifyDataSetChanged()
    }

    /**
     * Returns the SportLocal of each TeamSport entry in list order, skipping every other item
     * type; these are the same instances the switches edited.
     */
    fun getItems(): List<SportLocal> {
        val out = ArrayList<SportLocal>()

        out.addAll(data.map { it as? TeamSport }.mapNotNull {
            it?.let {
                it.sportLocal
            }
        })

        return out
    }

    /**
     * True when every team row is selected, e.g. 4 of 4 gives true and 3 of 4 gives false; with no
     * team rows both counts are 0, so it is also true.
     */
    private fun getSelectAllState(): Boolean {
        val all = data.filterIsInstance<TeamSport>().size
        val selected = data.filterIsInstance<TeamSport>()
            .filter { it.sportLocal.localInfo?.is_selected == true }.size

        return all == selected
    }

    private fun swapSportsState() {
        val all = data.filterIsInstance<TeamSport>().size
        val selected = data.filterIsInstance<TeamSport>()
            .filter { it.sportLocal.localInfo?.is_selected == true }.size

        // If every team is already selected, all are cleared; otherwise all become selected, e.g.
        // 2 of 5 selected sets all 5 to true.
        val newState = !(all == selected)

        data.forEachIndexed { index, teamItem ->
            if (teamItem is TeamSport) {
                // A row without localInfo gets a new SportLocalInfo holding the sport id, with
                // newState for both flags.
                if (teamItem.sportLocal.localInfo == null) {
                    teamItem.sportLocal.localInfo =
                        SportLocalInfo(
                            teamItem.sportLocal.sport.id,
                            newState,
                            newState
                        )
                } else {
                    // Selection and notifications are always set to the same value.
                    teamItem.sportLocal.localInfo?.is_selected = newState
                    teamItem.sportLocal.localInfo?.notifications_enabled = newState

                }
            }
        }
        notifyDataSetChanged()

    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WMTHolder<TeamItem> {
        val layoutInflater = LayoutInflater.from(parent.context)
        // View types: 0 is the header, 2 is the "select all" row, anything else a team row
        return when (viewType) {
            0 -> {
                TeamHeaderHolder(
                    ItemTeamHeaderBinding.inflate(
                        layoutInflater,
                        parent,
                        false
                    )
                )
            }
            2 -> SelectAllHolder(
                ItemTeamBinding.inflate(
                    layoutInflater,
                    parent,
                    false
                )
            )
            else -> {
                TeamHolder(
                    ItemTeamBinding.inflate(
                        layoutInflater,
                        parent,
                        false
                    )
                )
            }
        }
    }

    /**
     * Reads the item at bindingAdapterPosition instead of position, and getOrNull skips binding
     * when that index is out of range.
     */
    override fun onBindViewHolder(holder: WMTHolder<TeamItem>, position: Int) {
        data.getOrNull(holder.bindingAdapterPosition)?.let {
            holder.bind(
                it
            )
        }
    }

    /**
     * Each item supplies its own view type, which onCreateViewHolder maps to a holder.
     */
    override fun getItemViewType(position: Int): Int {
        return data[position].type
    }

    override fun getItemCount(): Int {
        return data.size
    }

    inner class TeamHeaderHolder(private val binding: ItemTeamHeaderBinding) :
        WMTHolder<TeamItem>(binding) {
        override fun bind(item: TeamItem) {
            if (item is TeamHeader) {
                binding.tvTitle.text = item.title
            }
        }
    }

    inner class SelectAllHolder(private val binding: ItemTeamBinding) :
        WMTHolder<TeamItem>(binding) {

        /**
         * The listener is set once, when the holder is created, and acts on the whole list rather
         * than on the bound item.
         */
        init {
            binding.swSport.setOnClickListener {
                swapSportsState()
            }
        }

        override fun bind(item: TeamItem) {
            if (item is TeamSelectAll) {
                binding.swSport.text = item.title
                // The checked state is recomputed from the team rows on every bind rather than
                // stored.
                binding.swSport.isChecked = getSelectAllState()
            }
        }
    }

    inner class TeamHolder(private val binding: ItemTeamBinding) : WMTHolder<TeamItem>(binding) {

        init {
            binding.swSport.setOnClickListener {
                // The switch has already toggled by the time the click listener runs, so isChecked
                // holds the new value.
                val newState = binding.swSport.isChecked
                // The position is read at click time; a holder with no valid position finds no
                // item, and the click changes nothing.
                data.getOrNull(bindingAdapterPosition)?.let {
                    if (it is TeamSport) {
                        if (it.sportLocal.localInfo == null) {
                            it.sportLocal.localInfo =
                                SportLocalInfo(it.sportLocal.sport.id, newState, newState)
                        } else {
                            it.sportLocal.localInfo?.is_selected = newState
                            it.sportLocal.localInfo?.notifications_enabled = newState
                        }
                        // The "select all" row shows whether every team is now selected.
                        notifyItemChanged(0)
                    }
                }
            }
        }

        override fun bind(item: TeamItem) {
            if (item is TeamSport) {
                binding.swSport.text = item.sportLocal.sport.name
                // A missing localInfo shows as unchecked.
                binding.swSport.isChecked = item.sportLocal.localInfo?.is_selected == true
            }
        }
    }

}
