package domain.repository

import app.environment2.Environment
import app.environment2.SessionEnvironmentProvider
import app.environment2.StateHolder
import app.search.parameters.SearchParametersBuilder
import com.teldevo.sdk.model.prirara.PriraRaError
import io.ktor.http.Headers
import io.ktor.http.HttpMethod
import io.ktor.http.Parameters
import io.ktor.http.Url
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import prirara.summary.PriraRaOfferApiDefault
import responses.ApiResult
import responses.Body
import responses.HtmlResponse
import responses.HttpClient
import responses.JsonResponse
import responses.RequestInfo
import responses.RequestTimeout
import responses.SerializedBody

/**
 * The details screen's AI summary (DetailsRepository.loadAiSummaries): the repository that
 * OfferSummaryRepositoryFactory makes, over the real PriraRaOfferApiDefault, POSTs the offer's id to
 * /prirara/offer-summary and holds the summary of that offer; a non-JSON answer fails the fetch.
 */
class OfferSummaryRepositoryTest {
    private val requests = mutableListOf<Pair<String, Any?>>()

    private fun repository(answer: (RequestInfo) -> ApiResult): OfferSummaryRepository {
        val client = object : HttpClient {
            override suspend fun request(
                endpoint: HttpMethod, path: String, config: Parameters, body: Body,
                queryParams: Headers, requestTimeout: RequestTimeout?,
            ): ApiResult {
                assertEquals(HttpMethod.Post, endpoint)
                requests += path to (body as SerializedBody).value
                return answer(RequestInfo(Url("https://example.test$path")))
            }
        }
        val unusedEnvironment = object : StateHolder {
            override val state: Environment get() = error("not read by the summary fetch")
        }
        val config = OfferSummaryConfig("offer-2", SearchParametersBuilder().build())
        return OfferSummaryRepositoryFactory(config, SessionEnvironmentProvider(client, unusedEnvironment))
            .createRepository() as OfferSummaryRepository
    }

    private fun json(text: String): (RequestInfo) -> ApiResult =
        { JsonResponse(Json.parseToJsonElement(text), emptySet(), it) }

    @Test
    fun holdsTheSummaryOfItsOwnOfferAfterTheFetch() = runBlocking {
        val repository = repository(json("""[
            {"offerId": "offer-1", "items": {"overview": "other offer"}},
            {"offerId": "offer-2", "items": {"overview": "Sea view", "offerDescription": "Two rooms",
              "houseInfo": "Pets allowed", "aboutProperty": "Quiet street"}}
        ]"""))
        assertSame(OfferState.OfferIdle, repository.source())

        repository.fetchContent()

        assertEquals("/prirara/offer-summary", requests.single().first)
        assertEquals(listOf("offer-2"), (requests.single().second as PriraRaOfferApiDefault.OfferSummaryInput).ids)
        assertEquals(
            OfferState.OfferData("offer-2", "Sea view", "Two rooms", "Pets allowed", "Quiet street"),
            repository.source()
        )
    }

    @Test
    fun aMissingSummaryStillGivesTheOfferWithOnlyItsId() = runBlocking {
        val repository = repository(json("""[{"offerId": "offer-1", "items": {"overview": "other offer"}}]"""))

        repository.fetchContent()

        assertEquals(OfferState.OfferData("offer-2", null, null, null, null), repository.source())
    }

    @Test
    fun aNonJsonAnswerFailsTheFetchAndLeavesTheStateIdle() = runBlocking {
        val repository = repository { HtmlResponse("<html>captcha</html>", emptySet(), it) }

        val failure = runCatching { repository.fetchContent() }.exceptionOrNull()

        assertTrue("$failure", failure is PriraRaError && failure.message!!.startsWith("/prirara/offer-summary:"))
        assertSame(OfferState.OfferIdle, repository.source())
    }
}
