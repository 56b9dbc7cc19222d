package app.messaging

import androidx.databinding.ObservableField
import io.reactivex.Observable

/**
 * The field's values as an Observable (see [BindingObservables.fromField]).
 */
fun <T> ObservableField<T>.fromField(): Observable<T> = BindingObservables.fromField(this)
