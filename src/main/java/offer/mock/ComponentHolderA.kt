package offer.mock

import app.query.OfferId
import app.query.QueryRunner
import app.query.SearchDetails
import app.search.parameters.SearchParameters
import responses.HttpClient

/**
 * Query runner of the MOCK environment: answers every query with mock offers for the requested
 * ids, in their order, without a request.
 */
internal class ComponentHolderA : QueryRunner {
    override suspend fun runQuery(
        ids: List<OfferId>,
        parameters: SearchParameters,
        client: HttpClient
    ): SearchDetails = OfferListFactory.createOfferList(ids)
}
