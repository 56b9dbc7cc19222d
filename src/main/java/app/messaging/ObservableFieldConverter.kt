/*
 * Adds an extension that turns any ObservableField into an RxJava Observable through
 * RxAdapters.wrap.
 */
package app.messaging

import androidx.databinding.ObservableField
import app.rx.legacy.RxAdapters
import io.reactivex.rxjava3.core.Observable

object ObservableFieldConverter {

	fun ObservableField<*>.toObservable(): Observable<*> = RxAdapters.wrap(fromField())
}
