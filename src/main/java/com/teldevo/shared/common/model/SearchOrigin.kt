/*
 * Lists the places a search can be started from.
 */
package com.teldevo.shared.common.model

enum class SearchOrigin {
  NEW, RECENT_AUTOCOMPLETER, RECENT_FD, POPULAR_FD, SERP, WISHLIST, UNKNOWN, MAP
}
