/*
 * Shows a list of house rules in a RecyclerView. The list arrives through accept or replaceItems
 * and is copied into the adapter's own list. Each row inflates a data-bound layout, and the view
 * holder sets its house rule variable. Row ids come from each rule's hash code, so a row's id
 * stays the same only while that rule's hash stays the same.
 */
package yb

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.callbacks.objects.ObjectCallback
import com.teldevo.data.models.details.HouseRule
import app.databinding.HouseRuleBinding
import app.resources2.LayoutIds

class HouseRulesAdapter : RecyclerView.Adapter<HouseRulesAdapter.HouseRuleViewHolder>(), ObjectCallback {

    private val items = ArrayList<HouseRule>()

    init {
        setHasStableIds(true)
    }

    override fun accept(input: Any?) {
        // A null or non-List input fails at this cast, and the element types are not checked here.
        replaceItems(input as List<HouseRule>)
    }

    private fun houseRuleAt(position: Int): HouseRule = items[position]

    fun bindItem(holder: HouseRuleViewHolder, position: Int) {
        holder.bindHouseRule(houseRuleAt(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HouseRuleViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding: HouseRuleBinding =
            DataBindingUtil.inflate(inflater, LayoutIds.house_rules_list_item, parent, false)
        return HouseRuleViewHolder(binding)
    }

    override fun getItemCount(): Int = items.size

    fun replaceItems(data: List<HouseRule>) {
        // Copying the data instead of keeping the caller's list means later changes to that list
        // reach the adapter only when replaceItems runs again.
        items.clear()
        items.addAll(data)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: HouseRuleViewHolder, position: Int) =
        bindItem(holder, position)

    override fun getItemId(position: Int): Long = houseRuleAt(position).hashCode().toLong()

    class HouseRuleViewHolder(private val binding: HouseRuleBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindHouseRule(houseRule: HouseRule) {
            binding.houseRule = houseRule
            binding.executePendingBindings()
        }
    }
}
