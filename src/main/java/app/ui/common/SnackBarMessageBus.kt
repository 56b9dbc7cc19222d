/*
 * Relays snackbar messages from posters to current subscribers through a PublishSubject, so
 * messages posted while nobody observes are not replayed later.
 */
package app.ui.common

import app.snackbar.SnackbarDisplay
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class SnackBarMessageBus {
    private val messageSubject: PublishSubject<SnackbarDisplay> = PublishSubject.create()

    fun observeMessages(): Observable<SnackbarDisplay> = messageSubject

    fun postMessage(snackBarMessage: SnackbarDisplay) {
        messageSubject.onNext(snackBarMessage)
    }
}
