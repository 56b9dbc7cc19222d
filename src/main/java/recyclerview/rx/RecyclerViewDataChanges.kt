package recyclerview.rx

import androidx.recyclerview.widget.RecyclerView
import com.jakewharton.rxbinding3.InitialValueObservable

/**
 * Observe Adapter data changes.
 */
internal fun RecyclerView.Adapter<*>.dataChanges(): InitialValueObservable<RecyclerView.Adapter<*>> = AdapterDataChangesObservable(this)
