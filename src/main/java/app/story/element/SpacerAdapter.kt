package app.story.element

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapter.BaseAdapter

/**
 * Stands in for an element this screen can't show: an empty row of no height, so the story goes
 * on without a gap or a crash.
 */
class SpacerAdapter : BaseAdapter<SpacerAdapter.SpacerViewHolder>() {

    override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup): SpacerViewHolder {
        val view = View(parent.context)
        view.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0)
        return SpacerViewHolder(view)
    }

    override fun bind(holder: RecyclerView.ViewHolder, item: Any) = Unit

    class SpacerViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
