/*
 * Wraps each reported error and its retry callback in a GenericErrorMessage and pushes it through
 * a PublishSubject. Only observers already subscribed to subjectObservable receive a given
 * message, since nothing is replayed.
 */
package app.ui.common

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class ErrorEmitter {

    private val subject: PublishSubject<ViewBinder> = PublishSubject.create()

    private fun emit(message: ViewBinder) {
        subject.onNext(message)
    }

    val subjectObservable: Observable<ViewBinder> = subject

    @Suppress("unused")
    fun showError(throwable: Throwable, retryListener: Retryable) {
        emit(GenericErrorMessage(throwable, retryListener))
    }
}
