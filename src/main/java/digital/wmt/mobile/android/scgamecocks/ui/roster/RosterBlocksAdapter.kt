/*
 * Groups three separately supplied lists (roster, coaches, support staff) into titled sections,
 * and each section row hosts its own nested RosterAdapter. Each setup call replaces one list and
 * then rebuilds the sections in a fixed order, skipping empty lists. Clicks from any nested row
 * reach the one onItemClick passed in.
 */
package digital.wmt.mobile.android.scgamecocks.ui.roster

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import digital.wmt.mobile.android.scgamecocks.data.model.RosterPerson
import digital.wmt.mobile.android.scgamecocks.databinding.ItemRosterSectionBinding
import digital.wmt.mobile.android.scgamecocks.utils.VerticalSpacing

class RosterBlocksAdapter(
    private val onItemClick: (RosterPerson) -> Unit,
) : RecyclerView.Adapter<RosterBlocksAdapter.RosterBlockHolder>() {

    /**
     * The RosterBlock entries hold these same list objects, not copies, so a block's data changes
     * whenever its setup method refills the list.
     */
    private val coaches = arrayListOf<RosterPerson>()
    private val roster = arrayListOf<RosterPerson>()
    private val staff = arrayListOf<RosterPerson>()
    private val data = arrayListOf<RosterBlock>()

    fun setupCoaches(items: List<RosterPerson>) {
        coaches.clear()
        coaches.addAll(items)
        setupData()

    }

    fun setupRoster(items: List<RosterPerson>) {
        roster.clear()
        roster.addAll(items)
        setupData()
    }

    fun setupStaff(items: List<RosterPerson>) {
        staff.clear()
        staff.addAll(items)
        setupData()
    }

    /**
     * True once any of the three lists holds a person, whatever order they were set in.
     */
    fun hasAnyData() = roster.size + coaches.size + staff.size > 0

    private fun setupData() {
        // The sections are rebuilt from scratch; for example, with only coaches and staff set
        // there are two sections, and Coaches sits at position 0.
        data.clear()
        if (roster.isNotEmpty()) {
            data.add(RosterBlock("Roster", roster))
        }
        if (coaches.isNotEmpty()) {
            data.add(RosterBlock("Coaches", coaches))
        }
        if (staff.isNotEmpty()) {
            data.add(RosterBlock("Support Staff", staff))
        }
        // A full refresh is used because the section list is rebuilt without a diff.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RosterBlockHolder {
        val binding = ItemRosterSectionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return RosterBlockHolder(binding)
    }

    override fun onBindViewHolder(holder: RosterBlockHolder, position: Int) {
        data.getOrNull(holder.bindingAdapterPosition)?.let { holder.bind(it) }
    }

    override fun getItemCount(): Int = data.size

    inner class RosterBlockHolder(private val binding: ItemRosterSectionBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * One nested adapter per holder, created once; when the holder is recycled for another
         * section, setupData diffs against that section's earlier people.
         */
        private val adapter = RosterAdapter(onItemClick)

        init {
            binding.listRoster.layoutManager = LinearLayoutManager(binding.root.context)
            binding.listRoster.adapter = adapter
            // The decoration is added here, not in bind, so rebinding a recycled holder does not
            // stack the spacing.
            binding.listRoster.addItemDecoration(VerticalSpacing(8))
        }

        fun bind(item: RosterBlock) {
            // Header
            binding.tvHeader.text = item.title
            // Items
            adapter.setupData(item.data)
        }

    }

}
