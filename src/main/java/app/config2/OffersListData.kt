/*
 * Holds a data id, its search parameters and an untyped list of offer ids.
 */
package app.config2

import com.teldevo.shared.common.search.SearchParams

data class OffersListData(val dataId: String, val searchParams: SearchParams, val offersIds: List<*>)
