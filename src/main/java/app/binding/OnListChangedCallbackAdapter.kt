package app.binding

import androidx.databinding.ObservableList

/**
 * An [ObservableList.OnListChangedCallback] whose callbacks do nothing, so a subclass overrides
 * only the changes it handles.
 */
abstract class OnListChangedCallbackAdapter<T : ObservableList<*>> : ObservableList.OnListChangedCallback<T>() {

    override fun onChanged(sender: T) {
    }

    override fun onItemRangeChanged(sender: T, positionStart: Int, itemCount: Int) {
    }

    override fun onItemRangeInserted(sender: T, positionStart: Int, itemCount: Int) {
    }

    override fun onItemRangeMoved(sender: T, fromPosition: Int, toPosition: Int, itemCount: Int) {
    }

    override fun onItemRangeRemoved(sender: T, positionStart: Int, itemCount: Int) {
    }
}
