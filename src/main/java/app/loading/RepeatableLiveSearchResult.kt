/*
 * Converts a poll result into an optional repeat interval and optional offer previews with
 * summary.
 */
package app.loading

import com.teldevo.shared.common.model.PollResult
import com.teldevo.shared.common.model.offers.OfferPreview

/** Repeatable live search result. */
data class RepeatableLiveSearchResult(val repeatAfterInterval: Int?) {

	var result: LiveSearchResult? = null
		private set

	/**
	 * The interval is null unless the poll is repeatable.
	 */
	constructor(pollResult: PollResult) : this(if (pollResult.isRepeatable) pollResult.repeatIn else null)  {
		// Without an offer list, result stays null.
		pollResult.offers?.let {
			result = LiveSearchResult(it.map { OfferPreview(it) }, pollResult.summary)
		}
	}
}
