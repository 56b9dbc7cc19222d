package app.promotions

import android.view.View
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableList
import androidx.recyclerview.widget.RecyclerView
import app.args.OrderNavigation
import app.args.UriArgs
import app.banners.Banner
import app.binding.OnListChangedCallbackAdapter
import app.booking.orders.FeedRepository
import app.config2.DataLoader
import app.context.addTo
import app.di.AppConfig
import app.di.UserSession
import app.errors2.logThrowableWithDefaults
import fragmentviewmodel.LocaleResolver
import app.format.DateFormatters
import app.format.EnvironmentSettings
import app.lifecycle.LocaleSupport
import app.prompt.LocalizedCustomTabSource
import app.prompt.OrderPromotionsProvider
import app.prompt.PromotionLoader
import app.prompt.TimedPromptSource
import app.search.util.DimenUtils
import app.state.AppPersistentState
import app.tracking.Tracker
import app.util2.ScreenInfo
import com.teldevo.logging.AppErrorCategory
import com.teldevo.shared.common.tracking.TrackingScreen
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.SerialDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import java.util.Collections
import kotlin.math.roundToInt

/**
 * Main controller that handles the supported and configured promotion types displayed in an
 * assigned RecyclerView.
 *
 * The available promotions are loaded from different sources (see [PromotionLoader]) and displayed
 * in a targeted RecyclerView. This container will have it's visibility driven by the controller
 * according to the availability of at least one promotion.
 *
 * Once instantiated, a valid RecyclerView must be assigned to this controller by using the
 * {@code attachTo(<RecyclerView>)} function. When this function returns, internal lifecycle
 * operations will begin automatically and this controller will function properly by fully
 * controlling the visibility and managing the available promotions and their loading parameters.
 * All done.
 *
 * If this controller instance ever needs to be reset, consider calling the 'release' before
 * assigning this controller to a new RecyclerView.
 */
class PromotionsController(
    private val tracker: Tracker,
    private val trackingScreen: TrackingScreen,
    private val session: UserSession,
    private val localConfig: AppConfig,
    private val remoteConfig: DataLoader,
    private val appState: AppPersistentState,
    private val environmentSettings: EnvironmentSettings,
    private val ordersFeed: FeedRepository,
    private val appDateFormatters: DateFormatters,
    private val openCustomTabRouteFactory: UriArgs
) {
    /**
     * @property isCompact
     *         Whether this promotion list is running in compact mode. In compact mode visibility
     *         changes to the list are skipped while promotions are being loaded.
     */
    private var isCompact = false
    /**
     * Set by attachTo and cleared by release; every method that touches the view goes through
     * requireRecyclerView or the callback first.
     */
    private var recyclerView: RecyclerView? = null
    private var adapter: PromotionAdapter? = null
    /**
     * Shared with the adapter, so any change to this list is what the RecyclerView shows.
     */
    val promotions: ObservableList<Banner> = ObservableArrayList()
    /**
     * Sized for the three loaders createLoaders adds.
     */
    private val loaders = HashSet<PromotionLoader>(3)
    /**
     * Cleared by release, which stops any load still running.
     */
    private val loadSubscription = SerialDisposable()
    private val listCallback = PromotionListChangeCallback()
    /**
     * Starts as INITIALIZING; refresh only blocks on LOADING, so the first refresh is never
     * skipped.
     */
    private val loadState = BehaviorSubject.createDefault(PromotionsLoadState.INITIALIZING)
    /**
     * Starts false; hideView and showView only emit when the view's visibility actually changes.
     */
    private val visibilitySubject = BehaviorSubject.createDefault(false)

    /**
     * @throws IllegalStateException If there is no valid RecyclerView assigned
     */
    private fun requireRecyclerView() {
        check(recyclerView != null) {
            "There is no valid RecyclerView assigned to be managed. Please provide a " +
                    "valid RecyclerView first by using 'hire(<...>)' methods."
        }
    }

    /**
     * An enum that specifies the possible loading states of the controller.
     */
    enum class PromotionsLoadState {
        /**
         * Sign that the controller is being initialized and prepared to start loading promotions.
         */
        INITIALIZING,

        /**
         * Sign that the controller is not doing anything at the moment.
         */
        IDLE,

        /**
         * Sign that the controller is doing active work on fetching and loading the promotions.
         */
        LOADING
    }

    /**
     * A custom ObservableList change listener to keep {@code Banner} items in a RecyclerView
     * adapter up-to-date and in sync.
     */
    private inner class PromotionListChangeCallback : OnListChangedCallbackAdapter<ObservableList<Banner>>() {
        override fun onItemRangeRemoved(
            sender: ObservableList<Banner>,
            positionStart: Int,
            itemCount: Int
        ) {
            // Safe to dereference: the callback is registered after attachTo creates the adapter
            // and removed in release before the adapter is nulled.
            adapter!!.notifyItemRangeRemoved(positionStart, itemCount)
            updateVisibility()
        }

        override fun onItemRangeMoved(
            sender: ObservableList<Banner>,
            fromPosition: Int,
            toPosition: Int,
            itemCount: Int
        ) {
            // Single-item moves map to notifyItemMoved; larger ranges fall back to a full rebind.
            if (itemCount == 1) {
                adapter!!.notifyItemMoved(fromPosition, toPosition)
            } else {
                adapter!!.notifyDataSetChanged()
            }
            updateVisibility()
        }

        override fun onItemRangeInserted(
            sender: ObservableList<Banner>,
            positionStart: Int,
            itemCount: Int
        ) {
            adapter!!.notifyItemRangeInserted(positionStart, itemCount)
            updateVisibility()
        }

        override fun onItemRangeChanged(
            sender: ObservableList<Banner>,
            positionStart: Int,
            itemCount: Int
        ) {
            adapter!!.notifyItemRangeChanged(positionStart, itemCount)
            updateVisibility()
        }
    }

    /**
     * Calculates the width of {@code PromotionCardView} objects based on the dimensions of the
     * device and the type of its screen.
     *
     * @return  The calculated width in pixels
     */
    private fun calculateCardWidth(view: RecyclerView): Int {
        val deviceWidth = view.resources.displayMetrics.widthPixels
        return when {
            // Wide screens show about 2.5 cards, but never narrower than 320dp. For example, 1600
            // px gives 640 px, while 600 px gives 240 px and is raised to 320dp. Otherwise a card
            // fills the list minus its padding: 1080 px with 32 px padding gives 1048 px.
            ScreenInfo.instance.isWide() -> (deviceWidth / 2.5f).roundToInt().coerceAtLeast(DimenUtils.dpToPx(view.context, 320))
            else -> deviceWidth - view.paddingStart - view.paddingEnd
        }
    }

    /**
     * An internal method that initializes and adds the available {@code PromotionLoader} instances
     * to this promotion controller.
     */
    private fun createLoaders() {
        // Cleared first so a second attachTo does not keep the previous loaders alongside the new
        // ones.
        loaders.clear()
        loaders.add(
            TimedPromptSource(
                tracker, trackingScreen, localConfig, remoteConfig,
                session, appState
            )
        )
        loaders.add(
            OrderPromotionsProvider(
                tracker, trackingScreen, localConfig, remoteConfig, session, appDateFormatters,
                ordersFeed, openCustomTabRouteFactory
            )
        )
        loaders.add(
            LocalizedCustomTabSource(
                tracker, trackingScreen, localConfig, remoteConfig, session,
                environmentSettings, openCustomTabRouteFactory
            )
        )
    }

    /**
     * Shows the recycler view if there are promotions and hides it otherwise.
     */
    private fun updateVisibility() {
        when {
            // In compact mode the visibility is left as it is while a load runs; onIdle
            // re-evaluates it once the state becomes IDLE.
            isCompact
                    && loadState.hasValue()
                    && PromotionsLoadState.LOADING == loadState.value -> Unit
            !promotions.isEmpty() -> showView()
            else -> hideView()
        }
    }

    private fun onIdle() {
        // The state must be IDLE before updateVisibility, or the compact-mode branch would skip it
        // again.
        loadState.onNext(PromotionsLoadState.IDLE)
        updateVisibility()
    }

    private fun logLoadError(e: Throwable) {
        logThrowableWithDefaults(e, AppErrorCategory.promotions)
    }

    /**
     * Adds the given promotions to the {@code promotions} collection and sorts it by the natural
     * order of its items.
     */
    private fun addPromotions(items: Collection<Banner>) {
        // Each loader's batch is appended as it arrives, then the whole list is re-sorted.
        promotions.addAll(items)
        // A null comparator sorts by Banner's own natural ordering.
        Collections.sort(promotions, null)
        adapter?.notifyDataSetChanged()
    }

    /**
     * Loads all the available promotions from the available sources and adds them, if available,
     * to the controller.
     */
    private fun loadPromotions() {
        // The resolved locale is applied to the list's context before any loader runs.
        LocaleSupport.getInstance()
            .setLocale(
                recyclerView!!.context,
                LocaleResolver.resolveLocale(environmentSettings)
            )
        // LOADING is set before the clear below, so the removal callback leaves a compact list's
        // visibility untouched.
        loadState.onNext(PromotionsLoadState.LOADING)
        promotions.clear()

        // Loaders run on the io scheduler and results are delivered on the main thread, since
        // adding them triggers adapter notifications. mergeDelayError lets every loader deliver
        // even if one fails; the error is logged after the others finish.
        Single.mergeDelayError<Collection<Banner>>(loaders.map { it.get() })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnComplete { onIdle() }
            .subscribe(::addPromotions) { e -> logLoadError(e); onIdle() }
            .addTo(loadSubscription)
    }

    //region Visibility helper methods
    /**
     * Changes the visibility of the promotions view to {@code View.VISIBLE}. The visibility of the
     * promotions list will be adjusted and any eventual observers will be notified.
     *
     * @see [observeVisibility]
     */
    fun showView() {
        requireRecyclerView()
        // Returns early if already visible, so observers see only real changes.
        if (recyclerView!!.visibility == View.VISIBLE) return
        recyclerView!!.visibility = View.VISIBLE
        visibilitySubject.onNext(true)
    }
    //endregion

    //region Lifecycle management methods
    /**
     * Releases all resources and references managed until now by this controller.
     */
    fun release() {
        // Each loader is cleared before the set is emptied and the running load disposed.
        loaders.forEach { it.clear() }
        loaders.clear()
        loadSubscription.set(null)
        // The callback is removed before clearing, so the clear sends no notifications to the view
        // being released.
        promotions.removeOnListChangedCallback(listCallback)
        promotions.clear()
        adapter = null
        recyclerView = null
    }

    fun attachTo(
        recyclerView: RecyclerView,
        isCompact: Boolean,
        detailsOpenHandler: (OrderNavigation.OrderArgs) -> Unit
    ) {
        this.recyclerView = recyclerView
        this.isCompact = isCompact
        // The card width is computed once, from the view's size at attach time.
        adapter = PromotionAdapter(
            promotions = promotions,
            cardWidth = calculateCardWidth(recyclerView),
            detailsOpenHandler = detailsOpenHandler
        )

        this.recyclerView!!.adapter = adapter
        this.recyclerView!!.itemAnimator = null
        // Registered only after the adapter exists, because the callback dereferences it.
        promotions.addOnListChangedCallback(listCallback)
        // The list starts hidden and is shown once the first promotion arrives.
        hideView()
        createLoaders()
        loadPromotions()
    }
    //endregion

    /**
     * Changes the visibility of the promotions view to {@code View.GONE}. The visibility change
     * will notify all observers.
     *
     * @see [observeVisibility]
     */
    fun hideView() {
        requireRecyclerView()
        // Anything not VISIBLE counts as hidden; only a VISIBLE view is switched to GONE.
        if (recyclerView!!.visibility != View.VISIBLE)
            return
        recyclerView!!.visibility = View.GONE
        visibilitySubject.onNext(false)
    }

    /**
     * Refreshes the whole promotions list by triggering a whole reload of the underlying loaders.
     *
     * Reloads and refreshes the entire promotion list by asking the loaders to reload then recreating
     * the whole list from scratch. When the refresh is complete and the list is properly reshuffled
     * according to the new results, and if there is at least one displayable promotion, the promotions
     * view will become visible again.
     *
     * This method does nothing if invoked during a refresh instance.
     */
    fun refresh() {
        // Refresh is already in progress
        if (PromotionsLoadState.LOADING == loadState.value)
            // Any other state, including INITIALIZING and IDLE, proceeds to a reload.
            return

        requireRecyclerView()
        // Hidden first; in compact mode it then stays hidden until the reload ends, because
        // updateVisibility skips while LOADING.
        hideView()
        loadPromotions()
    }

    //region Observing sources
    /**
     * Observe the visibility state of the promotions list. Only distinct changes are emitted.
     *
     * @return  An observable that, when subscribed to, provides the visibility change emissions.
     */
    fun observeVisibility(): Observable<Boolean> = visibilitySubject.distinctUntilChanged()

    /**
     * Observe the {@code PromotionsLoadState}.
     */
    fun observeLoadState(): Observable<PromotionsLoadState> =
        loadState.distinctUntilChanged()
    //endregion

    companion object
}
