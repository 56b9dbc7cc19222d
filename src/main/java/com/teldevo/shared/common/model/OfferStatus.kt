/*
 * Lists the load states an offer can be in, from loaded to unavailable.
 */
package com.teldevo.shared.common.model

enum class OfferStatus {
    LOADED,
    LOADED_DIRTY,
    NOT_LOADED,
    INCOMPLETE,
    NOT_AVAILABLE
}
