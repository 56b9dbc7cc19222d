package app.search6

import com.teldevo.shared.common.model.SharedDataId

/**
 * Creates the data shared under one id, e.g. the search service and feeds of one search screen.
 */
abstract class SharedDataFactory {
    abstract fun create(sharedDataId: SharedDataId): Any
}
