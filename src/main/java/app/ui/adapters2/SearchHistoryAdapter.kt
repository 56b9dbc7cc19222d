/*
 * Lists past search entries, binding each one to a row layout and reporting taps with the entry
 * and the position it was bound at. The shared date formatters are given to each holder's binding
 * once, at creation, while the entry is set on every bind. setEntries replaces the whole list, and
 * stable ids come from each entry's hashCode.
 */
package app.ui.adapters2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import app.databinding.RecentSearchItemBinding
import app.format.DateFormatters
import com.teldevo.data.user.SearchHistoryEntry

class SearchHistoryAdapter(
    appDateFormatters: DateFormatters,
    onItemClickListener: OnEntryClickListener
) : RecyclerView.Adapter<ViewHolder>() {
    private val entries = mutableListOf<SearchHistoryEntry>()
    private val dateFormatters = appDateFormatters
    private val clickListener = onItemClickListener

    init {
        // Stable ids let RecyclerView keep each row's identity across setEntries through
        // getItemId.
        setHasStableIds(true)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchHistoryViewHolder {
        val context = parent.context
        return SearchHistoryViewHolder(
            RecentSearchItemBinding.inflate(
                LayoutInflater.from(
                    context
                ), parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        with(holder as SearchHistoryViewHolder) {
            bind(getEntry(position), position)
        }
    }

    override fun getItemCount() = entries.size

    override fun getItemId(position: Int) = getEntry(position).hashCode().toLong()

    fun setEntries(items: List<SearchHistoryEntry>) {
        clearEntries()
        entries.addAll(items)
    }

    fun clearEntries() {
        entries.clear()
    }

    fun getEntry(position: Int): SearchHistoryEntry {
        return entries[position]
    }

    interface OnEntryClickListener {
        fun onEntryClick(entry: SearchHistoryEntry, position: Int)
    }

    inner class SearchHistoryViewHolder(private val binding: RecentSearchItemBinding) :
        ViewHolder(binding.root) {

        init {
            // The formatters are the same for every entry, so they are bound once per holder
            // rather than on each bind.
            binding.setSearchItem(dateFormatters)
        }

        fun bind(entry: SearchHistoryEntry, position: Int) {
            binding.setHistoryEntry(entry)
            binding.root.setOnClickListener {
                clickListener.onEntryClick(entry, position)
            }
            // Flushes pending bindings so the row shows the new entry before it is drawn.
            binding.executePendingBindings()
        }
    }
}
