/*
 * Shows a fixed set of payment options, each as an icon and a label. The options are copied into a
 * list once at construction and never replaced, so each position maps to the same option for the
 * adapter's whole lifetime.
 */
package yb

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.teldevo.shared.common.model.PaymentInfo
import app.databinding.IconViewBinding
import app.resources2.LayoutIds

class PaymentOptionsAdapter(options: Collection<PaymentInfo.Option>) :
    RecyclerView.Adapter<PaymentOptionsAdapter.PaymentOptionViewHolder>() {

    private val options = options.toList()

    init {
        setHasStableIds(true)
    }

    private fun optionAt(position: Int): PaymentInfo.Option = options[position]

    fun bindItem(holder: PaymentOptionViewHolder, position: Int) {
        holder.bindOption(optionAt(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PaymentOptionViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding: IconViewBinding =
            DataBindingUtil.inflate(inflater, LayoutIds.payment_option_list_item, parent, false)
        return PaymentOptionViewHolder(binding)
    }

    override fun getItemCount(): Int = options.size

    override fun onBindViewHolder(holder: PaymentOptionViewHolder, position: Int) =
        bindItem(holder, position)

    /**
     * Equal options give equal ids, because the id is the option's hash code widened to Long.
     */
    override fun getItemId(position: Int): Long = optionAt(position).hashCode().toLong()

    class PaymentOptionViewHolder(private val binding: IconViewBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindOption(option: PaymentInfo.Option) {
            // The icon name is taken from the option value, split at the "__" separator
            binding.iconView.setOptionalIconByName(option.value?.substringBefore("__"))
            binding.text.text = option.label
        }
    }
}
