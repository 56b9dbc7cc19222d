/*
 * A RecyclerView adapter that keeps its own copy of the ratings. setReviews replaces the whole
 * list and redraws every row, and each bind passes one rating to its row's data binding.
 */
package metareviews

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.MetaReviewItemBinding
import com.teldevo.reviews.model.Ratings

/**
 * The reviews screen's meta ratings (cleanliness, location...): one meta_review_item row a rating,
 * showing its label and value.
 */
class MetaReviewListAdapter : RecyclerView.Adapter<MetaReviewListAdapter.ViewHolder>() {

    private val reviews = mutableListOf<Ratings.Rating>()

    fun setReviews(reviews: List<Ratings.Rating>) {
        this.reviews.clear()
        this.reviews.addAll(reviews)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = reviews.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(MetaReviewItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.setRating(reviews[position])
        // Running the binding now means a recycled row shows its new rating at once, not the
        // previous one until the next frame.
        holder.binding.executePendingBindings()
    }

    class ViewHolder(val binding: MetaReviewItemBinding) : RecyclerView.ViewHolder(binding.root)
}
