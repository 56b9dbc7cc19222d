/*
 * Lets the user put the offer from args into or take it out of their wish lists, and create new
 * lists. On each RESUME stage the presenter subscribes to the repository's wish list stream, turns
 * every result into a WishListItem whose checked flag says whether the offer is in that list, and
 * hands the items to the adapter. A checkbox tap goes to onItemChecked, which fires signal to end
 * the running stream, then adds or removes the offer, updates the item and adapter, and sends
 * tracking events. saveSelection creates a list, optionally with the offer, and starts observation
 * again; errors are mapped, logged and toasted, except cancellations.
 */
package com.teldevo.ui.screens.wishlist

import wishlist.WishlistEntry
import android.os.Bundle
import android.widget.CheckBox
import android.widget.Toast
import androidx.databinding.ObservableBoolean
import androidx.fragment.app.FragmentActivity
import com.teldevo.data.models.WishListActionResult
import com.teldevo.data.user.WishListAnalyticsHelper
import com.teldevo.data.user.WishListRepository
import com.teldevo.logging.AppErrorCategory
import com.teldevo.shared.common.model.EmptyBody
import com.teldevo.shared.common.model.WishListResult
import com.teldevo.shared.common.model.offers.Offer
import com.teldevo.shared.common.search.SearchParams
import com.teldevo.shared.common.tracking.TrackingScreen
import app.ui.common.WishListUtils
import app.context2.CalendarContext
import app.context2.LocationContext
import app.context2.OfferAnalyticsContext
import app.context2.OfferDetailsContext
import app.errors2.ExceptionMapper
import app.errors2.HtgErrorUtils
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.CompletableSubject
import io.reactivex.subjects.PublishSubject
import java.util.ArrayList
import java.util.concurrent.CancellationException
import app.models.wishlist.WishListItem
import wishlist.nav.WishListEditCommand
import app.resources.StringResourceIds
import com.teldevo.shared.common.util.Plural
import java.util.Locale
import app.tracking.ScreenTracked
import app.tracking.Tracker
import app.tracking.TrackingParams
import app.ui4.ContextPresenter
import app.ui4.ScreenPresenter

/**
 * Args supply the offer and search parameters used by every add, remove, create and tracking call,
 * plus an optional title for the name suggestion.
 */
@ScreenTracked(TrackingScreen.WISHLIST_EDIT)
class WishListEditViewModel(
    activity: FragmentActivity,
    tracker: Tracker,
    wishList: WishListRepository,
    private val args: WishListEditCommand.Args,
) : ContextPresenter(activity, tracker) {

    private val wishListRepository = wishList

    /**
     * Set true when observation starts and false when a list or any error arrives.
     */
    private val loading = ObservableBoolean()
    val createEnabled: ObservableBoolean = ObservableBoolean(true)
    /**
     * Emitting any value ends the repository subscription inside observeWishLists through
     * takeUntil; the outer lifecycle subscription stays, so the next RESUME stage starts a fresh
     * inner one.
     */
    private val signal = PublishSubject.create<Any>()

    /**
     * Holds the displayed items; showWishLists replaces them and checkedLabels reads them back.
     */
    val adapter = WishListEditAdapter(this)

    /**
     * Uses the title passed in args when it is non-null, otherwise the localized default name.
     */
    val nameSuggestion: String
        get() {
            return args.wishListTitleSuggestion
                ?: getString(StringResourceIds.app_wishlist_edit_create_name_suggestion)
        }

    /**
     * Observation is set up after the base initialization, and items appear only once
     * lifecycleEvents emits a RESUME stage.
     */
    override fun initialize(savedState: Bundle?) {
        super.initialize(savedState)
        observeWishLists()
    }

    /**
     * v is the tapped checkbox and item its row. The item's checked flag changes only after the
     * repository call succeeds, and on failure the checkbox is flipped back so the two agree
     * again.
     */
    fun onItemChecked(v: CheckBox, item: WishListItem) {
        // Ignore the callback when the checkbox already matches the item state
        if (v.isChecked == item.checked) return

        // stop parallel observation of other changes
        signal.onNext(EmptyBody.INSTANCE)

        val offer = args.offer
        val searchParams = args.searchParams

        // An unchecked item means the tap asks to add the offer, and a checked one asks to remove
        // it; wishListId must be non-null in both branches.
        if (!item.checked) {
            wishListRepository
                .addSearchOffer(searchParams, offer, item.wishListId!!)
                .compose(untilDestroy<Any>())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        // Built before item.checked is set, so checkedLabels still leaves out this
                        // list, and the message names it separately as [FIRST].
                        val message = buildSelectionMessage(item.label)
                        item.checked = true
                        // Refreshes the adapter's selection with the id WishListUtils derives from
                        // the repository's current state.
                        adapter.updateSelection(WishListUtils.getFirstSavedWishListId(wishListRepository))

                        // Three events follow a successful add: a preference update cluster, an
                        // add-offer element event, and a screen event labelled wishlist_add.
                        getTracker().trackFavourite(getTrackingScreen())
                            .withCluster("wishlist", "serp", "preference_modal", "update", "wishlist_preference")
                            .withSearchOffer(offer, searchParams)
                            .withWishListAnalytics(WishListAnalyticsHelper.findAnalyticsInWishList(wishListRepository, item.wishListId!!))
                            .send()

                        getTracker().trackFavourite(getTrackingScreen())
                            .withElementEvent("wishlist", "serp", "add", "offer")
                            .withSearchOffer(offer, searchParams)
                            .withWishListAnalytics(WishListAnalyticsHelper.findAnalytics(wishListRepository, item.wishListId!!))
                            .send()

                        getTracker().beginScreen(getTrackingScreen())
                            .withCategoryActionLabel("wishlist", "wishlist_add")
                            .withSearchOffer(offer, searchParams)
                            .withWishListAnalytics(WishListAnalyticsHelper.findAnalytics(wishListRepository, item.wishListId!!))
                            .send()

                        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show()
                    },
                    {
                        // Undoes the visual toggle so the box matches item.checked again, which
                        // was never changed.
                        v.isChecked = !v.isChecked
                        showError(it)
                    },
                )
        } else {
            // Looked up before the removal call, so it reads the repository state from before the
            // offer is removed; the preference event below is sent only when this lookup found an
            // entry.
            val screenWishListAnalytics: WishlistEntry? = WishListAnalyticsHelper.findAnalyticsInWishList(wishListRepository, item.wishListId!!)
            wishListRepository
                .removeOffer(offer, item.wishListId!!)
                .compose(untilDestroy<Any>())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        item.checked = false
                        adapter.updateSelection(WishListUtils.getFirstSavedWishListId(wishListRepository))

                        if (screenWishListAnalytics != null) {
                            getTracker().trackFavourite(getTrackingScreen())
                                .withCluster("wishlist", "serp", "preference_modal", "update", "wishlist_preference")
                                .withSearchOffer(offer, searchParams)
                                .withWishListAnalytics(screenWishListAnalytics)
                                .send()
                        }
                        getTracker().trackFavourite(getTrackingScreen())
                            .withElementEvent("wishlist", "serp", "remove", "offer")
                            .withSearchOffer(offer, searchParams)
                            .withWishListAnalytics(WishListAnalyticsHelper.findAnalytics(wishListRepository, item.wishListId!!))
                            .send()
                    },
                    {
                        v.isChecked = !v.isChecked
                        showError(it)
                    },
                )
        }
    }

    /**
     * Returns a Completable tied to the creation request: it completes after the success toast and
     * fails with the original throwable after the error toast.
     */
    fun saveSelection(item: WishListItem): Completable {
        val subject = CompletableSubject.create()
        createWishList(item)
            .compose(untilDestroy())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { result ->
                    val formatted = getContext()
                        .getString(StringResourceIds.app_wishlist_edit_new_created)
                        .replace("[NAME]", result.label)
                    Toast.makeText(getContext(), formatted, Toast.LENGTH_SHORT).show()
                    subject.onComplete()

                    // should update state
                    observeWishLists()
                },
                { throwable ->
                    if (throwable is CancellationException) return@subscribe
                    // Uses the same mapping, logging and toast as showError, but leaves loading
                    // untouched and passes the unmapped throwable on to the subject.
                    val exception = ExceptionMapper.toLocalizedException(getContext(), throwable)
                    HtgErrorUtils.logThrowable(exception, AppErrorCategory.wishlist)
                    Toast.makeText(getContext(), exception.localizedMessage, Toast.LENGTH_SHORT).show()
                    subject.onError(throwable)
                },
            )
        return subject
    }

    /**
     * Back handling is left entirely to the adapter, and the result of cancelEdit is returned as
     * this presenter's answer.
     */
    override fun onBackPressed(): Boolean {
        return adapter.cancelEdit()
    }

    // Creates the wish list; a checked item also gets the current offer added
    private fun createWishList(item: WishListItem): Single<WishListActionResult> {
        val offer = args.offer
        val searchParams = args.searchParams
        // A checked item leads to createAndAdd and four tracking events on success; an unchecked
        // one leads to createWishlist and only the create event. Both need a non-null label.
        return if (item.checked) {
            (wishListRepository
                .createAndAdd(item.label!!, searchParams, offer) as Single<WishListActionResult>)
                .doOnSuccess {
                    // it.wishListId is the id of the list just created, so every analytics lookup
                    // here runs after the repository has reported success.
                    getTracker().trackFavourite(getTrackingScreen())
                        .withCluster("wishlist", "serp", "preference_modal", "create", "wishlist")
                        .withSearchOffer(offer, searchParams)
                        .withWishListAnalytics(WishListAnalyticsHelper.findAnalytics(wishListRepository, it.wishListId))
                        .send()

                    getTracker().trackFavourite(getTrackingScreen())
                        .withElementEvent("wishlist", "serp", "add", "offer")
                        .withSearchOffer(offer, searchParams)
                        .withWishListAnalytics(WishListAnalyticsHelper.findAnalytics(wishListRepository, it.wishListId))
                        .send()

                    getTracker().trackFavourite(getTrackingScreen())
                        .withCluster("wishlist", "serp", "preference_modal", "update", "wishlist_preference")
                        .withSearchOffer(offer, searchParams)
                        .withWishListAnalytics(WishListAnalyticsHelper.findAnalyticsInWishList(wishListRepository, it.wishListId))
                        .send()

                    getTracker().beginScreen(getTrackingScreen())
                        .withCategoryActionLabel("wishlist", "wishlist_add")
                        .withSearchOffer(offer, searchParams)
                        .withWishListAnalytics(WishListAnalyticsHelper.findAnalytics(wishListRepository, it.wishListId))
                        .send()
                }
        } else {
            (wishListRepository
                .createWishlist(item.label!!) as Single<WishListActionResult>)
                .doOnSuccess {
                    getTracker().trackFavourite(getTrackingScreen())
                        .withCluster("wishlist", "serp", "preference_modal", "create", "wishlist")
                        .withSearchOffer(offer, searchParams)
                        .withWishListAnalytics(WishListAnalyticsHelper.findAnalytics(wishListRepository, it.wishListId))
                        .send()
                }
        }
    }

    /**
     * Each RESUME stage starts a new repository subscription that lasts until signal emits, with
     * results delivered on the main thread until the presenter is destroyed. Each call adds one
     * more lifecycle subscription next to any that already exist.
     */
    private fun observeWishLists() {
        loading.set(true)

        lifecycleEvents
            .filter { lifecycleStage -> lifecycleStage == ScreenPresenter.Stage.RESUME }
            .flatMap { _ ->
                wishListRepository
                    .observeWishlists()
                    .takeUntil(signal)
            }
            .compose(untilDestroy<List<WishListResult>>())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { wishListResults -> showWishLists(wishListResults) },
                { throwable -> showError(throwable) },
            )
    }

    /**
     * Clears loading for every error, including cancellations, which otherwise stay silent; any
     * other error is localized, logged under the wishlist category and shown as a short toast.
     */
    private fun showError(throwable: Throwable) {
        loading.set(false)
        if (throwable is CancellationException) return

        val exception = ExceptionMapper.toLocalizedException(getContext(), throwable)
        HtgErrorUtils.logThrowable(exception, AppErrorCategory.wishlist)
        Toast.makeText(getContext(), exception.localizedMessage, Toast.LENGTH_SHORT).show()
    }

    /**
     * Replaces the adapter's whole list and asks for a full redraw, so every emission from the
     * repository rebuilds all rows.
     */
    private fun showWishLists(wishListResults: List<WishListResult>) {
        loading.set(false)

        val items = mapToItems(wishListResults)
        adapter.setItems(items)
        adapter.notifyDataSetChanged()
    }

    /**
     * Produces one item per result, in the repository's order.
     */
    private fun mapToItems(wishListResults: List<WishListResult>): List<WishListItem> {
        val items = ArrayList<WishListItem>()
        for (result in wishListResults) {
            val wishListId = result.wishListId
            val label = result.label

            // True when any offer in this list has the same id as args.offer.
            val selected = containsCurrentOffer(result.offers)
            // saving is true when the repository's savedWishlistIds contains this list's id.
            val saving = wishListRepository.savedWishlistIds.contains(result.wishListId)

            val item = WishListItem(
                wishListId = wishListId,
                label = label,
                checked = selected,
                saving = saving,
            )
            items.add(item)
        }
        return items
    }

    /**
     * firstListLabel is the list just added to and must be non-null. With two other lists already
     * checked, count = 3 and others = 1, so [COUNT] becomes "1" and [SECOND] the first checked
     * label. With none checked, count = 1 and others = 0, and [SECOND] is left unreplaced.
     */
    private fun buildSelectionMessage(firstListLabel: String?): String {
        val checkedLabels = checkedLabels
        val count = checkedLabels.size + 1
        val others = if (count > 1) checkedLabels.size - 1 else checkedLabels.size
        val countValue = others.toString()

        val responseText = getContext().getString(StringResourceIds.app_wishlist_edit_selection_success)
        val message = Plural(responseText, Locale.getDefault().toString()).format(count, countValue)
        var formatted = message.replace("[COUNT]", countValue)
        formatted = formatted.replace("[FIRST]", firstListLabel!!)

        if (checkedLabels.isNotEmpty()) {
            formatted = formatted.replace("[SECOND]", checkedLabels[0]!!)
        }
        return formatted
    }

    /**
     * Labels of the adapter items whose checked flag is set, in adapter order; null labels are
     * kept.
     */
    private val checkedLabels: List<String?>
        get() {
            val labels = ArrayList<String?>()
            for (item in adapter.getItemList()) {
                if (item.checked) {
                    labels.add(item.label)
                }
            }
            return labels
        }

    private fun containsCurrentOffer(offers: List<Offer>): Boolean {
        return offers.any { it.id == args.offer.id }
    }

    /**
     * Adds the calendar, location, offer details and offer analytics contexts, in that order, to a
     * tracking builder; searchParams may be null.
     */
    private fun TrackingParams.Builder.withSearchOffer(offer: Offer, searchParams: SearchParams?): TrackingParams.Builder {
        return withContext(CalendarContext.fromSearchParams(searchParams))
            .withContext(LocationContext.fromSearchParamsAndOffer(searchParams, offer))
            .withContext(OfferDetailsContext.fromOffer(offer))
            .withContext(OfferAnalyticsContext.fromOffer(offer))
    }

}
