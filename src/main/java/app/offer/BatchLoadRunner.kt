/*
 * Holds one batch's index, size and data source, and runs that batch through BatchOfferLoader with
 * the given config and access.
 */
package app.offer

import app.listing.LoaderOfferConfig as OfferConfig
import app.listing.OfferDataSource
import app.listing.OfferLoader2

/**
 * Runs the batch load step.
 */
class BatchLoadRunner(
    config: OfferConfig,
    access: OfferLoader2,
    private val batchIndex: Int,
    private val batchSize: Int,
    private val batchLoader: OfferDataSource,
) {
    val config: OfferConfig = config
    val access: OfferLoader2 = access

    suspend fun loadBatch() {
        // A new BatchOfferLoader is built on each call.
        BatchOfferLoader(config, access, batchIndex, batchSize, batchLoader).loadBatch()
    }
}
