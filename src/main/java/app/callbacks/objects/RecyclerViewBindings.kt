/*
 * Hands bound data of any type to a RecyclerView's adapter when that adapter implements
 * ObjectCallback.
 */
package app.callbacks.objects

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView

object RecyclerViewBindings {

    @JvmStatic
    @BindingAdapter("setRecyclerViewData")
    fun <T> setRecyclerViewData(recyclerView: RecyclerView, data: T?) {
        // Null data is ignored, and so is an adapter that is missing or does not implement
        // ObjectCallback, because the `is` check fails for both.
        if (data == null) return
        if (recyclerView.adapter is ObjectCallback) {
            (recyclerView.adapter as ObjectCallback).accept(data)
        }
    }
}
