/*
 * Emits a feed list whose CSAT card entries follow the presenter's UI state. When the input holds
 * a CSAT card item, the presenter's state stream is subscribed and each state re-emits the whole
 * list. A Data state replaces every card item with a CsatItem built from it, and any other state
 * drops the card items. Without a card item, the input is emitted once and the state stream is
 * never touched.
 */
package app.feed.offers

import app.chat.model.ChatItem
import app.csat2.CsatSheetPresenter
import app.errors2.HtgErrorUtils as ErrorUtils
import app.feed.model.CsatItem
import com.teldevo.logging.AppErrorCategory
import io.reactivex.Observable
import kotlinx.coroutines.rx2.asObservable

class CsatCardInjector {

    fun withCsatCard(
        feedItems: List<ChatItem>,
        csatCardComponentHandler: CsatSheetPresenter,
    ): Observable<List<ChatItem>> {
        return Observable.create {
            val hasCsat = feedItems.firstOrNull { item -> item.type.isCsatCard()  } != null
            if (hasCsat) {
                // Handing the state subscription to setDisposable ties it to the emitter, so
                // disposing the returned observable also cancels the state subscription. An error
                // from the state stream is only logged and never passed to the emitter.
                it.setDisposable(csatCardComponentHandler.uiState.asObservable()
                    .subscribe({ csatState ->
                            if (csatState is CsatSheetPresenter.CsatState.Data) {
                                val list = feedItems.map { listItem ->
                                    if (listItem.type.isCsatCard()) {
                                        CsatItem(csatState)
                                    } else {
                                        listItem
                                    }
                                }
                                it.onNext(list)
                            } else {
                                it.onNext(feedItems.filter { f -> !f.type.isCsatCard()})
                            }
                        }, { e ->
                            ErrorUtils.logThrowable(e, AppErrorCategory.search)
                        }
                    ))
            } else {
                // Only onNext is called here, with no onComplete, so subscribers receive the
                // unchanged list and the stream stays open.
                it.onNext(feedItems)
            }
        }
    }
}
