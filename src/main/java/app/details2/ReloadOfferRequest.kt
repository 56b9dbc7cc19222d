/*
 * Holds search params together with one details item as a value.
 */
package app.details2

import app.feed.model.DetailsItem
import com.teldevo.shared.common.search.SearchParams

data class ReloadOfferRequest(val filters: SearchParams, val item: DetailsItem)
