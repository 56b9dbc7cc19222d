/*
 * Drives the fortune wheel repository through an HTTP client that lists vouchers on GET and throws
 * on the pick. spinFailing builds the repository with a signed-in environment, loads the wheel and
 * then calls pickVoucher. It returns both the repository and the error, so a test can check the
 * error and the state left behind. The 409 case expects a FortuneError wrapping a UserError that
 * wraps the original SessionError. The 500 case expects the same SessionError instance back.
 */
package app.data

import app.booking.error.BookingErrorCode
import app.data2.AuthToken
import app.data2.Locale2
import app.data2.UrlString
import app.data2.UserAgent
import app.environment2.Environment
import app.environment2.SessionEnvironmentProvider
import app.environment2.StateHolder
import app.load.Voucher
import app.settings.AbValueCollection
import app.settings.ClickIdLengthCollection
import app.settings.CookieCollection
import app.settings.Country
import app.settings.Currency
import app.settings.Identifier
import app.settings.Language
import app.settings.RemoteSettingCollection
import app.settings.Settings
import app.settings.UrlCollection
import com.teldevo.sdk.model.facade.fortune.FortuneError
import com.teldevo.sdk.model.session.SessionError
import com.teldevo.sdk.model.user.UserError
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
import responses.ApiResult
import responses.Body
import responses.HttpClient
import responses.JsonResponse
import responses.ModelErrorType
import responses.RequestInfo
import responses.RequestTimeout

/**
 * Fortune wheel spin (FortuneViewModel.SpinClicked → DataSource.pickVoucher): the repository made by
 * FortuneVoucherRepositoryFactory, with the real FortuneVoucherFetcher, turns the backend's 409 on
 * POST /account/voucher/app/fortune into FortuneError(ALREADY_PICKED) — the subcategory the
 * ViewModel shows as AlreadyCompleted — and lets other server errors through unchanged.
 */
class FortuneVoucherRepositoryTest {

    /** GET lists the wheel's vouchers; POST (the pick) fails with [pickError]. */
    private fun client(pickError: SessionError) = object : HttpClient {
        // The list and the pick use the same path, and only the HTTP method tells them apart.
        override suspend fun request(
            endpoint: HttpMethod, path: String, config: Parameters, body: Body,
            queryParams: Headers, requestTimeout: RequestTimeout?,
        ): ApiResult {
            // Any request to another path fails the test from inside the client.
            assertEquals("/account/voucher/app/fortune", path)
            if (endpoint == HttpMethod.Post) throw pickError
            // Returns two vouchers labelled by percentage, which fetchData turns into the Loaded
            // state checked later.
            return JsonResponse(
                Json.parseToJsonElement("""[{"label": "10%"}, {"label": "20%"}]"""),
                emptySet(),
                RequestInfo(Url("https://example.test$path")),
            )
        }
    }

    private fun signedIn(): StateHolder {
        val url = UrlString("https://example.test")
        val settings = Settings(
            urls = UrlCollection(url, url, url, url, url, url, null, null, null, null, null, null),
            country = Country("Country", Locale2("nl", "NL"), Identifier("nl_nl"), "example.test"),
            language = Language("Nederlands", Locale2("nl", "NL")),
            currency = Currency("EUR", "EUR"),
            clickIdLengths = ClickIdLengthCollection(0, emptyMap()),
            abValues = AbValueCollection(emptyList()),
            remoteSettings = RemoteSettingCollection(emptyMap()),
            cookies = CookieCollection(0L, emptyMap())
        )
        // The auth token marks the environment as signed in.
        val env = Environment(UserAgent("test"), settings, emptySet(), emptySet(), AuthToken("token"), false)
        return object : StateHolder {
            override val state = env
        }
    }

    /** Loads the wheel, then spins; returns what the spin threw. */
    private fun spinFailing(pickError: SessionError): Pair<DataSource, Throwable> {
        val repository = FortuneVoucherRepositoryFactory(
            EmptyParcelable(), SessionEnvironmentProvider(client(pickError), signedIn())
        ).createRepository()
        // fetchData must run first so the state is Loaded before the spin. The conflict test
        // checks that this state survives the failed pick.
        runBlocking { repository.fetchData() }
        // FortuneError and SessionError are caught separately, so the helper returns whichever one
        // the spin threw. The AssertionError thrown when nothing fails is neither, so it escapes
        // and fails the test.
        val thrown = try {
            runBlocking { repository.pickVoucher() }
            throw AssertionError("pickVoucher should throw")
        } catch (e: FortuneError) {
            e
        } catch (e: SessionError) {
            e
        }
        return repository to thrown
    }

    @Test
    fun conflictOnPickBecomesAlreadyPicked() {
        // A 4xx SessionError with status 409, the conflict the repository remaps.
        val conflict = SessionError(ModelErrorType.server4xx, 409, null, "conflict", null)
        val (repository, thrown) = spinFailing(conflict)

        assertTrue("was $thrown", thrown is FortuneError)
        assertEquals(FortuneState.ALREADY_PICKED, (thrown as FortuneError).subcategory)
        val cause = thrown.cause as UserError
        assertEquals(BookingErrorCode.voucherAlreadyPicked, cause.subcategory)
        // assertSame shows the original error is kept as the innermost cause.
        assertSame(conflict, cause.cause)
        // The loaded wheel stays, with nothing picked.
        assertEquals(VoucherState.Loaded(listOf(Voucher("10%"), Voucher("20%")), null), repository.voucherState)
    }

    @Test
    fun otherServerErrorOnPickPropagatesUnchanged() {
        val serverError = SessionError(ModelErrorType.server5xx, 500, null, "boom", null)
        // A 500 is not remapped: the very same SessionError object reaches the caller.
        assertSame(serverError, spinFailing(serverError).second)
    }
}
