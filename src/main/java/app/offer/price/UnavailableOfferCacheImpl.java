/*
 * Keeps an in-memory record of offers marked unavailable, with one UnavailableEntry per offer id
 * and start date. Each entry holds several night counts along with the time each was marked.
 * Queries treat a mark as valid only while it is fresh, and they prune stale durations as they
 * read, so reads also change state.
 */
package app.offer.price;

import timber.log.Timber;

import app.models.wishlist.UnavailableEntry;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class UnavailableOfferCacheImpl implements UnavailableOfferCache {

	/**
	 * Keys come from buildKey and values are UnavailableEntry objects. The shown code never
	 * removes a key from the map; it only prunes durations inside entries.
	 */
	private final Map entries = new HashMap();

	private String buildKey(String offerId, Date startDate) {
		// The offer id and the millisecond start time are concatenated, for example id "ab"
		// starting at time 1000 gives "ab1000". A null startDate throws a NullPointerException.
		return offerId + startDate.getTime();
	}

	UnavailableOfferCacheImpl() {

	}

	@Override
	public boolean isUnavailable(String offerId, Date startDate, int nights) {

		String key = buildKey(offerId, startDate);
		UnavailableEntry unavailableEntry = (UnavailableEntry) entries.get(key);

		// A missing entry or a night count that was never marked returns false. A stale mark is
		// removed from the entry and false is returned.
		if(unavailableEntry != null) {
			Long lastCheck = unavailableEntry.getMarkedTime(nights);
			if (lastCheck != null) {
				if(isFresh(lastCheck)) {
					return true;
				} else {
					unavailableEntry.removeDuration(nights);
				}
			}
		}

		return false;
	}

	@Override
	public List getUnavailableDurations(String offerId, Date startDate) {

		List durations = new ArrayList();

		String key = buildKey(offerId, startDate);
		UnavailableEntry unavailableEntry = (UnavailableEntry) entries.get(key);

		if(unavailableEntry != null) {
			List stayLengths = unavailableEntry.getDurations();
			for(Iterator it = stayLengths.iterator(); it.hasNext(); ) {

				Integer nights = (Integer) it.next();

				Long availableAt = unavailableEntry.getMarkedTime(nights);
				// For example, durations 2 and 5 marked 10 and 40 minutes ago return [2], and 5 is
				// removed from the entry.
				if(availableAt != null && isFresh(availableAt)) {
					durations.add(nights);
				} else {
					unavailableEntry.removeDuration(nights);
				}
			}
		}

		return durations;
	}

	@Override
	public void markUnavailable(String offerId, Date startDate, int nights) {

		Timber.d("Add offer to unavailable cache offerId - %s, date - %s, duration - %s", offerId, startDate, nights);

		// A second mark for the same offer and date adds the night count to the existing entry
		// rather than replacing it, so marks for other durations survive.
		UnavailableEntry entry = (UnavailableEntry) entries.get(buildKey(offerId, startDate));
		if(entry != null) {
			entry.addDuration(nights);
		} else {
			entries.put(buildKey(offerId, startDate), new UnavailableEntry(offerId, startDate, nights));
		}
	}

	// Entries stay valid for 30 minutes
	private boolean isFresh(long time) {
		// Because of the <= comparison, a mark made exactly 30 minutes ago is still fresh, while
		// one made 30 minutes and 1 ms ago is stale.
		return System.currentTimeMillis() - time <= TimeUnit.MINUTES.toMillis(30);
	}
}
