/*
 * Records which offers were marked unavailable for a given start date and number of nights, lists
 * the marked night counts for an offer and date, and adds new marks.
 */
package app.offer.price;

import java.util.Date;
import java.util.List;

public interface UnavailableOfferCache {

	boolean isUnavailable(String offerId, Date startDate, int nights);
	List getUnavailableDurations(String offerId, Date startDate);
	void markUnavailable(String offerId, Date startDate, int nights);

}
