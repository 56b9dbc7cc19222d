package recyclerview.rx

import androidx.recyclerview.widget.RecyclerView
import observable.ObservableBase

/**
 * Observe Adapter data changes.
 */
internal fun RecyclerView.Adapter<*>.dataChanges(): ObservableBase<RecyclerView.Adapter<*>> = AdapterDataChangesObservable(this)
