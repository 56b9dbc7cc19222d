/*
 * Turns RecyclerView scroll visibility into streams of screen trackers entering and leaving view,
 * gated by whether the whole content is visible. ScrollTracker reports per-holder states into an
 * internal subject; each state is checked against the latest content visibility, mapped to an item
 * by position and emitted once per appearance. Hiding the content flushes every tracked item as
 * invisible and stops extra scroll signals; showing it restarts them and recalculates visibility.
 */
package app.impressions

import androidx.recyclerview.widget.RecyclerView
import app.errors2.HtgErrorUtils as ErrorUtils
import app.impression.ImpressionListener
import app.impression.ScrollTracker
import app.impression.VisibilityState
import app.tracking.list.ListItemSource
import app.tracking.screen.ScreenTracker
import com.teldevo.logging.AppErrorCategory
import com.teldevo.shared.common.model.EmptyBody
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit

class ListImpressionTracker(
    view: RecyclerView,
    contentVisibilityChanges: Observable<Boolean>,
    private val additionalScrollChanges: Observable<EmptyBody>,
    private val itemAllocator: ListItemSource
) {
    /**
     * Hot subject, so subscribers get only items that become visible after they subscribe.
     */
    private val visibleItemsSubject: PublishSubject<ScreenTracker> = PublishSubject.create()

    val visibleItems: PublishSubject<ScreenTracker>
        get() = visibleItemsSubject

    private val invisibleItemsSubject: PublishSubject<ScreenTracker> = PublishSubject.create()

    val invisibleItems: PublishSubject<ScreenTracker>
        get() = invisibleItemsSubject

    private val visibilityChangesSubject: PublishSubject<VisibilityItem> = PublishSubject.create()
    /**
     * Starts false, so until the content reports visible every item event is turned into
     * INVISIBLE. This also means the take(1) in visibilityWithLatest always has a value to read.
     */
    private val contentVisible: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)
    private val scrollTracker: ScrollTracker = ScrollTracker()
    /**
     * Holds only the additional-scroll subscription; clear disposes it, and the init subscriptions
     * are never added here.
     */
    private val disposables = CompositeDisposable()
    /**
     * Items reported visible and not yet invisible, which stops a second VISIBLE emission for the
     * same item.
     */
    private val trackedItems: HashSet<ScreenTracker> = HashSet()

    init {

        scrollTracker.setImpressionListener(object : ImpressionListener {
            override fun onVisibilityChanged(viewHolder: RecyclerView.ViewHolder, visibilityState: VisibilityState) {
                visibilityChangesSubject.onNext(VisibilityItem(viewHolder.adapterPosition, visibilityState))
            }
        })

        contentVisibilityChanges.distinctUntilChanged()
            .subscribe(contentVisible)

        // doOnNext runs first, so the scroll subscription is started or dropped before the tracker
        // is reset.
        contentVisible
            .doOnNext(this::onContentVisible)
            .subscribe(this::onContentVisibilityChange, this::logError)

        // Positions are resolved to items only after the content state is applied, so hidden
        // content yields INVISIBLE.
        visibilityChangesSubject
            .filter { isVisibilityChange(it) }
            .flatMap { visibilityWithLatest(it) }
            .subscribe(this::onItemVisibilityChange, this::logError)

        scrollTracker.attach(view)
    }

    private fun onContentVisible(visible: Boolean) {
        if (visible) {
            subscribeAdditionalScroll()
        } else {
            unsubscribeScroll()
        }
    }

    private fun subscribeAdditionalScroll() {
        // throttleLast emits only the last signal in each 500 ms window; ten signals in that
        // window give one recalculation, run on the main thread.
        disposables.add(additionalScrollChanges
            .throttleLast(500, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(this::notifyScrollFinished, this::logError))
    }

    private fun unsubscribeScroll() {
        disposables.clear()
    }

    private fun onContentVisibilityChange(visible: Boolean) {
        scrollTracker.reset()
        if (visible) {
            scrollTracker.recalculateVisibility()
        } else {
            // Runs synchronously over the set before it is cleared; emitInvisible leaves the set
            // unchanged while iterating.
            Observable.fromIterable(trackedItems)
                .subscribe(this::emitInvisible)
            trackedItems.clear()
        }
    }

    private fun emitInvisible(screenTracker: ScreenTracker) {
        invisibleItemsSubject.onNext(screenTracker)
    }

    private fun onItemVisibilityChange(visibilityItem: VisibilityItem) {
        // Positions the source has no item for are dropped.
        val item: ScreenTracker = itemAllocator.getItem(visibilityItem.position) ?: return
        if (visibilityItem.visibilityState === VisibilityState.VISIBLE) {
            if (!trackedItems.contains(item)) {
                trackedItems.add(item)
                visibleItemsSubject.onNext(item)
            }
        } else if (visibilityItem.visibilityState === VisibilityState.INVISIBLE) {
            trackedItems.remove(item)
            // Emitted even when the item was not tracked, such as an INVISIBLE made from a hidden
            // content state.
            invisibleItemsSubject.onNext(item)
        }
    }

    private fun isVisibilityChange(item: VisibilityItem): Boolean {
        // Any state other than VISIBLE and INVISIBLE is dropped before reaching the item logic.
        return item.visibilityState === VisibilityState.VISIBLE ||
                item.visibilityState === VisibilityState.INVISIBLE
    }

    private fun notifyScrollFinished(scroll: EmptyBody) {
        scrollTracker.recalculateVisibility()
    }

    private fun visibilityWithLatest(item: VisibilityItem): Observable<VisibilityItem> {
        return contentVisible.take(1).map { withVisibility(item, it) }
    }

    // While the content is hidden, every item counts as invisible
    private fun withVisibility(item: VisibilityItem, visible: Boolean): VisibilityItem {
        return if (visible) item else VisibilityItem(item.position, VisibilityState.INVISIBLE)
    }

    private fun logError(e: Throwable) {
        ErrorUtils.logThrowable(e, AppErrorCategory.tracker)
    }



    internal class VisibilityItem(val position: Int, val visibilityState: VisibilityState)

}
