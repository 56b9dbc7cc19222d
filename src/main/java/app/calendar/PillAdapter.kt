/*
 * Shows a list of Value items as PillView chips in a RecyclerView and reports taps through an
 * optional listener. The adapter keeps its own copy of the list: setValues copies in and getValues
 * copies out, so a caller's list never aliases the backing list. Stable ids are turned on in init
 * and taken from each Value's hashCode.
 */
package app.calendar

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.context.onClick
import com.teldevo.shared.common.model.Value

class PillAdapter : RecyclerView.Adapter<PillAdapter.PillViewHolder>() {

    private var values: MutableList<Value> = mutableListOf()

    private var listener: OnPillClickListener? = null

    fun getValueAt(position: Int) = values[position]

    val getValues: List<Value>
        get() = ArrayList(values)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PillViewHolder {
        return PillViewHolder(PillView(parent.context))
    }

    override fun getItemCount(): Int = values.size

    /**
     * Values with equal hashCodes share an id.
     */
    override fun getItemId(position: Int): Long = getValueAt(position).hashCode().toLong()

    fun setValues(value: List<Value>) {
        values = ArrayList(value)
    }

    fun setOnPillClickListener(listener: OnPillClickListener?) {
        this.listener = listener
    }

    override fun onBindViewHolder(holder: PillViewHolder, position: Int) {
        holder.bind(getValueAt(position))
    }

    init {
        setHasStableIds(true)
    }

    inner class PillViewHolder(private val pill: PillView) : RecyclerView.ViewHolder(pill) {
        fun bind(value: Value) {
            pill.label = value.label
            pill.isActivated = value.isActive

            pill.onClick {
                // The listener is read at tap time, so one set after binding still receives taps.
                // adapterPosition is RecyclerView.NO_POSITION once the holder's item is gone.
                listener?.onPillClick(adapterPosition, value)
            }
        }
    }

    fun interface OnPillClickListener {
        fun onPillClick(position: Int, value: Value?)
    }
}
