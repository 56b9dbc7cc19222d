package recyclerview.rx

import androidx.recyclerview.widget.RecyclerView
import io.reactivex.Observable

/**
 * Observe recyclerView scroll state changes.
 */
internal fun RecyclerView.scrollStateChanges(): Observable<Int> = ScrollStateChangesObservable(this)
