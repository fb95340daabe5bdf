/*
 * Shows an array of section names as a list in which at most one row is marked selected. A row tap
 * stores its position in selected, and the setter refreshes every row so each row's TextView
 * selected state matches. The initial -1 matches no position, so no row starts out selected.
 */
package com.selrodor.live.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.selrodor.live.R

/**
 * Represents a selectable list of available sections.
 */
class CUESectionsSelectorAdapter(context: Context, private val sections: Array<String>) :
    RecyclerView.Adapter<CUESectionsSelectorAdapter.CUESectionViewHolder>() {

    private val inflater = LayoutInflater.from(context)

    /**
     * Selected section
     */
    var selected = -1
        set(value) {
            field = value
            // Rebinds all rows, not only the new one, so the previously selected row also loses
            // its selected state.
            notifyDataSetChanged()
        }

    fun getItem(index: Int): String {
        return sections[index]
    }

    override fun getItemCount(): Int {
        return sections.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, position: Int): CUESectionViewHolder {
        val view = inflater.inflate(R.layout.cue_li_section, parent, false)
        return CUESectionViewHolder(view)
    }

    override fun onBindViewHolder(holder: CUESectionViewHolder, position: Int) {
        holder.text.text = sections[position]
        holder.text.isSelected = selected == position
        // The listener captures the position from this bind; the full refresh after each selection
        // rebinds it.
        holder.itemView.setOnClickListener { selected = position }
    }

    class CUESectionViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val text: TextView = view.findViewById(android.R.id.text1)
    }
}
