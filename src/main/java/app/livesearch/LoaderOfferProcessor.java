/*
 * Transforms a LoaderOffer and a LoaderPrioritization; each method returns a value of the type it
 * receives.
 */
package app.livesearch;

import com.teldevo.shared.common.model.LoaderOffer;
import com.teldevo.shared.common.model.LoaderPrioritization;

public interface LoaderOfferProcessor {

	LoaderOffer processOffer(LoaderOffer offer);
	LoaderPrioritization processPrioritization(LoaderPrioritization prioritization);
}
