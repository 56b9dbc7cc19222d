package app.messaging

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import io.reactivex.Observable

/**
 * The field's values as an Observable (see [BindingObservables.fromField]).
 */
fun <T> ObservableField<T>.fromField(): Observable<T> = BindingObservables.fromField(this)

/**
 * The boolean's values as an Observable (see [BindingObservables.fromBoolean]).
 */
fun ObservableBoolean.fromBoolean(): Observable<Boolean> = BindingObservables.fromBoolean(this)
