/*
 * Lists a RatingFilter's options as single-choice rows, each drawing a Compose rating badge.
 * setFilter loads the options and works out which row starts checked. A tap stores the tapped
 * position in selectedPosition, sends that option's keyValue to FiltersViewModel.setRating and
 * redraws all rows, so only the row whose position matches shows as checked. selectedPosition is
 * shared by the adapter and every holder.
 */
package app.filters.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.RatingFilterItemBinding
import app.ui.setComposeContent
import components.HtgRatingBadge
import com.teldevo.shared.common.model.filters.RatingFilter
import com.teldevo.ui.screens.filters.FiltersViewModel

class RatingFilterAdapter(
    private val viewModel: FiltersViewModel,
) : RecyclerView.Adapter<RatingFilterAdapter.RatingOptionViewHolder>() {

    companion object {}

    init {
        setHasStableIds(true)
    }

    /**
     * Index of the checked row, or -1 when no option matches; starts at 0 before any filter is
     * set.
     */
    private var selectedPosition = 0

    private val options = mutableListOf<RatingFilter.Option>()

    override fun getItemCount() = options.size

    /**
     * The option's keyValue serves as the stable id, so keys must be distinct for ids to be
     * unique.
     */
    override fun getItemId(position: Int): Long = getOption(position).keyValue.toLong()

    /**
     * Reads itemCount, so options must already be filled. Empty gives -1, an inactive filter picks
     * the last option (with 5 options, index 4), otherwise it returns the first option whose
     * keyValue equals activeKey, or -1 when none does.
     */
    private fun findSelectedIndex(filter: RatingFilter): Int {
        if (isEmpty()) return -1

        if (!filter.active) return itemCount - 1

        for (i in 0 until itemCount) {
            if (getOption(i).keyValue == filter.activeKey) return i
        }

        return -1
    }

    fun getOption(position: Int): RatingFilter.Option = options[position]

    override fun onBindViewHolder(holder: RatingOptionViewHolder, position: Int) = bindOption(holder, position)

    private fun bindOption(holder: RatingOptionViewHolder, position: Int) =
        holder.bind(item = getOption(position), position = position)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RatingOptionViewHolder =
        RatingOptionViewHolder(RatingFilterItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    /**
     * When filter.options is null, the list stays empty and selectedPosition keeps its previous
     * value.
     */
    fun setFilter(filter: RatingFilter) {
        options.clear()
        filter.options?.let {
            options.addAll(it)
            selectedPosition = findSelectedIndex(filter)
        }

        notifyDataSetChanged()
    }

    fun isEmpty(): Boolean = itemCount == 0

    inner class RatingOptionViewHolder(
        private val binding: RatingFilterItemBinding,
    ) : RecyclerView.ViewHolder(binding.root) {

        init {
            setupListeners()
        }

        @SuppressLint("ClickableViewAccessibility")
        private fun setupListeners() {
            binding.root.setOnClickListener {
                // adapterPosition is NO_POSITION (-1) while the row is being removed.
                // selectedPosition then becomes -1, no rating is sent, and the redraw shows every
                // row unchecked.
                selectedPosition = adapterPosition
                if (selectedPosition != RecyclerView.NO_POSITION) {
                    viewModel.setRating(getOption(selectedPosition).keyValue)
                }
                notifyDataSetChanged()
            }
            // Sends radio button touches to the row so the selection goes through the click
            // handler above and not the button's own toggle.
            binding.radioButton.setOnTouchListener { _, event ->
                binding.root.onTouchEvent(event)
            }
        }

        fun bind(item: RatingFilter.Option, position: Int) {
            // Checked state comes only from comparing the position with selectedPosition, so one
            // redraw keeps a single row checked.
            binding.setChecked(position == selectedPosition)
            binding.setOption(item)

            // The badge shows the option's value converted to Float.
            binding.composeView.setComposeContent {
                HtgRatingBadge(
                    rating = item.value.toFloat(),
                )
            }

            // Applies the binding values now, not on the next frame, so a recycled row does not
            // briefly show its previous option.
            binding.executePendingBindings()
        }
    }
}
