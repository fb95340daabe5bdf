package com.selrodor.live.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selrodor.live.R
import com.selrodor.live.model.CUEData
import com.selrodor.live.model.CUEInstruction
import com.selrodor.live.utils.LiveDataUtils
import com.selrodor.live.utils.cue.CUEDataUtils
import com.selrodor.live.viewmodel.CUEDataViewModel

/**
 * View used to show CUE Audio SDK instructions.
 *
 * Provides custom implementation of [RecyclerView.Adapter] which is used to populate instructions data provided by
 * the [CUEDataViewModel] data provider.
 */
class CUEInstructionsView(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {
    companion object {
        const val TAG = "CUEInstructionsView"
        const val DEBUG = false
    }

    /**
     * Assigned only in onAttachedToWindow, so calling onCUEDataUpdate before the first attach
     * throws UninitializedPropertyAccessException.
     */
    lateinit var list: RecyclerView

    /**
     * The context cast requires this view to sit in an AppCompatActivity, or it throws
     * ClassCastException. The list and observer are set up on every attach because
     * onDetachedFromWindow removes the observer.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The layout must hold a RecyclerView with this id as a descendant, or the lookup fails.
        list = findViewById(R.id.cue_instructions_list)

        // vertical layout for the instructions list
        val cueInstructionsManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        list.layoutManager = cueInstructionsManager

        // observe on CUE instructions data provider only while attached to the window
        LiveDataUtils.reObserve(liveData, context as AppCompatActivity, cueDataObserver)
    }

    /**
     * The observer is removed before super so that no update arrives for a detached view.
     */
    override fun onDetachedFromWindow() {
        // when detached or removed from its parent view detach the observer for resource release
        liveData.removeObserver(cueDataObserver)
        super.onDetachedFromWindow()
    }

    fun onCUEDataUpdate(cueData: CUEData) {
        // prepare formatted instructions data and bind to recycler view
        val instructions = CUEDataUtils.formatInstructions(context, cueData.instructions)
        // Each update swaps in a new adapter, which rebinds every row rather than diffing against
        // the previous data.
        list.adapter = InstructionsAdapter(context, instructions)
    }

    /**
     * Returns the CUE data of [CUEDataViewModel] used to observe data for CUE Instructions
     */
    private val liveData: LiveData<CUEData>
        get() = ViewModelProviders
            .of(context as AppCompatActivity)
            .get(CUEDataViewModel::class.java).cueData

    /**
     * Instance of [RecyclerView.Adapter] used to bind formatted CUE Instructions data to the
     * [CUEInstructionsView]
     */
    class InstructionsAdapter(context: Context, private val items: Array<out CUEInstruction>) :
        RecyclerView.Adapter<InstructionsAdapter.InstructionsViewHolder>() {

        private val inflater: LayoutInflater = LayoutInflater.from(context)

        override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): InstructionsViewHolder {
            // attachToRoot is false because RecyclerView adds item views to the parent itself.
            val view: View = inflater.inflate(R.layout.cue_li_instruction, viewGroup, false)
            return InstructionsViewHolder(view)
        }

        override fun getItemCount(): Int {
            return items.size
        }

        override fun onBindViewHolder(viewHolder: InstructionsViewHolder, position: Int) {
            // The position is always within the array because getItemCount reports items.size.
            val instruction = items[position]
            viewHolder.title.text = instruction.title
            viewHolder.subtitle.text = instruction.subtitle
            // instruction.image must be a drawable resource id.
            viewHolder.image.setImageResource(instruction.image)
        }

        inner class InstructionsViewHolder(v: View) : RecyclerView.ViewHolder(v) {
            /**
             * The cue_li_instruction layout must contain all three ids.
             */
            val title: TextView = v.findViewById(R.id.cue_li_instruction_title)
            val subtitle: TextView = v.findViewById(R.id.cue_li_instruction_subtitle)
            val image: ImageView = v.findViewById(R.id.cue_li_instruction_image)
        }
    }

    /**
     * Instance of Live Data Observer used to observe CUE Instructions data provider and update UI
     * accordingly.
     */
    private val cueDataObserver = Observer<CUEData> { onCUEDataUpdate(it) }
}
