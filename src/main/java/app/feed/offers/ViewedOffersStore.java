/*
 * Keeps an in-memory list of viewed offers and publishes copies of it through a BehaviorSubject.
 * refresh builds placeholder offers from the ids in ViewedOffersHistory and sends them to an
 * OffersCollector with default search params; its result replaces the list. At the same time,
 * refresh watches history changes and inserts each added offer at the front. Both pipelines share
 * the offers field, and history changes are ignored until the first collection result sets it. A
 * failure in either pipeline errors the current subject and installs a new one.
 */
package app.feed.offers;

import timber.log.Timber;

import app.errors2.HtgErrorUtils;
import app.errors2.Severity;
import app.config2.DataLoader;
import app.offers.details.DetailsLoader;
import app.offers.details.OffersLoader;

import com.teldevo.data.user.ViewedOfferEntry;
import com.teldevo.data.user.ViewedOffersHistory;
import com.teldevo.logging.AppErrorCategory;
import com.teldevo.shared.common.model.EmptyBody;
import com.teldevo.shared.common.model.offers.Offer;
import com.teldevo.shared.common.search.SearchParamsBuilder;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

public class ViewedOffersStore implements ViewedOffersSource {
    private static final String TAG = ViewedOffersSource.class.getSimpleName();
    private final ViewedOffersHistory viewedOffersStorage;
    private final OffersCollector searchRepository;
    /**
     * Null until a collection result arrives, and null again after a watch error; observeOffers
     * uses null as its signal to refresh.
     */
    private List<Offer> offers;
    /**
     * Not final because both error handlers replace it. Observers that subscribed to the old
     * instance stay on the terminated one.
     */
    private BehaviorSubject<List<Offer>> offersSubject;
    /**
     * A stop signal only: both refresh pipelines end on its next emission.
     */
    private final PublishSubject<EmptyBody> refreshSubject;

    public ViewedOffersStore(ViewedOffersHistory viewedOffersStorage, DetailsLoader searchDetails, OffersLoader searchDetailsPolling,
        DataLoader remoteConfig) {
        this.viewedOffersStorage = viewedOffersStorage;
        // Each store builds its own OffersCollector instead of receiving one from injection.
        this.searchRepository = new OffersCollector(searchDetails, searchDetailsPolling, remoteConfig);
        this.offersSubject = BehaviorSubject.create();
        this.refreshSubject = PublishSubject.create();
    }

    @Override
    public void refresh() {
        // Ends the subscriptions of any earlier refresh.
        refreshSubject.onNext(EmptyBody.INSTANCE);

        // One Offer per history entry, carrying only its id and keeping the entry order, as input
        // for the collector.
        final List<Offer> views = new ArrayList<>();
        for (ViewedOfferEntry entry : viewedOffersStorage.get()) {
            views.add(new Offer(entry.getOfferId()));
        }

        // The earlier stop signal must go out before this subscription exists. If the order were
        // reversed, takeUntil would end the new pipeline at once.
        viewedOffersStorage.getChanges().filter(this::isLoaded)
            .map(this::updateWithViewedOffer)
            .takeUntil(refreshSubject)
            .subscribe(offersSubject::onNext, this::handleWatchError);

        // The collector's result replaces the whole list, so history changes applied before it
        // arrives are not kept.
        searchRepository.collectOffers(SearchParamsBuilder.INSTANCE.forDefault(), views)
            .map(this::replaceOffers)
            .takeUntil(refreshSubject)
            .subscribe(offersSubject::onNext, this::handleRefreshError);
    }

    @Override
    public Observable<List<Offer>> observeOffers() {
        // The first caller starts the load, and each call starts a new refresh until a load
        // completes or after the history watch fails. Later callers get the latest list replayed
        // by the subject.
        if (offers == null) {
            refresh();
        }

        // Wraps whichever subject is current at call time, and logs once per delivery for each
        // subscriber.
        return offersSubject.doOnNext(ViewedOffersStore::logDelivery);
    }

    private static void logDelivery(List<Offer> offers) {
        Timber.tag(TAG).i("Delivering %d offers.", offers.size());
    }

    /**
     * The change itself is ignored; this gate depends only on whether a list has been loaded.
     */
    private boolean isLoaded(ViewedOffersHistory.Change change) {
        return offers != null;
    }

    /**
     * Example: offers [A, B, C] with B removed and D added becomes [A, C], then [D, A, C]. Only
     * the first id match is removed, and if the removed id is absent, D is just prepended.
     */
    private List<Offer> updateWithViewedOffer(ViewedOffersHistory.Change change) {
        // Drop the replaced offer, then put the new one first.
        if (change.getRemoved() != null) {
            int idx = -1;
            for (int i = 0; i < offers.size(); i++) {
                if (offers.get(i).getId().equals(change.getRemoved().getId())) {
                    idx = i;
                    break;
                }
            }
            if (idx != -1) {
                offers.remove(idx);
            }
        }
        offers.add(0, change.getAdded());
        // Returns a copy so that later in-place edits to offers do not alter lists already
        // emitted.
        return CollectionsKt.toList(offers);
    }

    private void handleWatchError(Throwable error) {
        HtgErrorUtils.logThrowable(error, AppErrorCategory.INSTANCE.getOffers(), null, Severity.ERROR);
        offersSubject.onError(error);
        offersSubject = BehaviorSubject.create();
        // Clearing the list makes the next observeOffers start a new refresh. The collection
        // pipeline from the same refresh is not stopped here.
        offers = null;
    }

    private ArrayList<Offer> replaceOffers(List<Offer> newOffers) {
        // Stores a private mutable copy and returns a second one, so the list emitted is never the
        // one updateWithViewedOffer mutates.
        offers = new ArrayList<>(newOffers);
        return new ArrayList<>(offers);
    }

    /**
     * Unlike a watch error, this leaves offers as it was. If an earlier load had set it,
     * observeOffers does not trigger a new refresh.
     */
    private void handleRefreshError(Throwable error) {
        HtgErrorUtils.logThrowable(error, AppErrorCategory.INSTANCE.getOffers(), null, Severity.ERROR);
        offersSubject.onError(error);
        offersSubject = BehaviorSubject.create();
    }
}
