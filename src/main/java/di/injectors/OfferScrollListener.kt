/*
 * On every scroll event, recomputes the app bar's elevation from the list's current vertical
 * scroll offset, passing the fixed value 6.
 */
package di.injectors

import androidx.recyclerview.widget.RecyclerView
import app.databinding.WishListBinding
import app.ui.common.ViewUtils

class OfferScrollListener(
    private val binding: WishListBinding
) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        ViewUtils.applyScrollElevation(
            binding.appBar,
            binding.rvItemsList.computeVerticalScrollOffset(),
            6
        )
    }
}
