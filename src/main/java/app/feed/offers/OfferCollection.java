/*
 * Contract that saves, pages and filters offers given as string lists and returns location
 * details.
 */
package app.feed.offers;

import com.teldevo.shared.common.model.LocationDetails;

import io.reactivex.Single;

import java.util.List;

import kotlin.coroutines.Continuation;

public interface OfferCollection {
    Single<List<LocationDetails>> saveOffers(List<String> offers);

    /**
     * The Object return type and the Continuation parameter are how a Kotlin suspend function
     * appears when seen from Java.
     */
    Object loadPage(int page, Continuation continuation);

    List<LocationDetails> filterOffers(List<String> offers);
}
