/*
 * Builds ContactFormViewModel through ContactFormViewModelComponent and its factory provider, with
 * Retrofit pointed at a StubServer, and drives it through its state flow. Tracking goes through a
 * proxy Tracker whose builders report to a local sink, so tracked events land in events for
 * inspection. awaitUntil pumps the main looper while it polls, because the form fetch and the
 * submit finish asynchronously. Collaborators the flow must not touch are proxies that fail on any
 * call.
 */
package contactform

import android.content.Context
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import app.args.CalendarResultArgs
import app.args.JmOfferArgs
import app.args.PolicyItemNav
import app.args.UriArgs
import app.config2.DataLoader
import app.config2.OrderService
import app.contactform.ContactFormFieldFactory
import app.contactform.ContactFormInitialDataMapper
import app.contactform.HtgDateFormatter
import app.contactform.api.ContactFormApiFactory
import app.di.AppConfig
import app.format.EnvironmentSettings
import app.network.NetworkModule
import app.tracking.EventParam
import app.tracking.InternalEvent
import app.tracking.Tracker
import app.tracking.TrackingParams
import app.tracking.TrackingSink
import app.tracking.attribute.UserAttribute
import com.teldevo.shared.common.tracking.TrackingScreen
import com.teldevo.stub.StubServer
import fragmentviewmodel.NetworkStateSource
import java.lang.reflect.Proxy
import javax.inject.Provider
import navigation.routes.BackRoute
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Send a contact form: ContactFormViewModel built as FragmentInjectorModule builds it for
 * ContactFormFragment, with the real ContactFormApi over Retrofit against the stub server. The form
 * is fetched, the subject given by the launcher is preselected (its fields shown), the button stays
 * off until every required field is valid, and a valid form is sent, marked submitted and closed.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ContactFormViewModelTest {

    /**
     * Collects the params of every tracked event, in order. The submit test looks here for its
     * submitted and case id pair.
     */
    private val events = mutableListOf<TrackingParams>()

    private val sink = object : TrackingSink {
        // User attributes and user ids are ignored; only track records anything.
        override fun dispatch(tracks: List<UserAttribute>) = Unit
        override fun setUserId(userId: String) = Unit
        override fun track(event: InternalEvent, screen: TrackingScreen, params: TrackingParams) {
            events += params
        }
    }

    /**
     * The proxy answers only beginScreen, and any other call fails with the method's name. Each
     * beginScreen returns a fresh builder tied to sink as a structured event for the screen passed
     * as the first argument.
     */
    private val tracker = Proxy.newProxyInstance(Tracker::class.java.classLoader, arrayOf(Tracker::class.java)) { _, method, args ->
        require(method.name == "beginScreen") { "unexpected ${method.name}" }
        TrackingParams.Builder(sink, InternalEvent.STRUCTURED_EVENT, args[0] as TrackingScreen)
    } as Tracker

    /**
     * Reified, so one helper makes a failing proxy of any interface. Any call throws an
     * AssertionError naming the interface and the method.
     */
    private inline fun <reified T> unused(): T = Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ ->
        throw AssertionError("${T::class.java.simpleName}.${m.name} not expected")
    } as T

    private fun viewModel(server: StubServer, args: JmOfferArgs.Arguments): ContactFormViewModel {
        val context = RuntimeEnvironment.getApplication()
        // commit writes synchronously, so the stub's base URL is stored before AppConfig and
        // Retrofit are created below.
        context.getSharedPreferences("local_config_provider", Context.MODE_PRIVATE).edit()
            .putString("cfg_web_service_base_url", server.baseUrl).commit()
        val network = NetworkModule()
        val retrofit = network.provideRetrofit(AppConfig(context), OkHttpClient(), network.provideJson())
        val flags = DataLoader { false } // ReportAbuse off: form version 2.0.0
        // The providers follow create's parameter order. Order service, environment settings,
        // calendar, URI and policy arguments are failing proxies, so the test breaks if this flow
        // reaches them.
        val component = ContactFormViewModelComponent.create(
            Provider { ContactFormApiFactory().createApi(retrofit) }, Provider { ContactFormFieldFactory() },
            Provider { unused<OrderService>() }, Provider { unused<EnvironmentSettings>() },
            Provider { ContactFormInitialDataMapper(HtgDateFormatter()) },
            Provider { unused<CalendarResultArgs>() }, Provider { unused<UriArgs>() }, Provider { unused<PolicyItemNav>() },
            Provider { flags }, Provider { FieldValidator() }, Provider { NetworkStateSource(context) }, Provider { tracker },
        )
        // The launch arguments sit in the handle under ContactFormFragmentLauncher's class name.
        val handle = SavedStateHandle(mapOf(ContactFormFragmentLauncher::class.java.name to args))
        // The object get returns is cast back to ContactFormViewModelFactoryProvider, and its
        // create builds the view model from the handle.
        return ContactFormViewModelFactoryProvider.create(component).get().let { it as ContactFormViewModelFactoryProvider }
            .create(handle)
    }

    /**
     * Polls for up to ten seconds. Each round idles the main looper so posted work runs, then
     * sleeps 20 ms so network threads can progress. check throws IllegalStateException "timed out"
     * once the deadline passes with the condition still false.
     */
    private fun awaitUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /**
     * Reads the value at call time, so every assertion sees the latest state rather than a kept
     * snapshot.
     */
    private fun ContactFormViewModel.state() = getStateFlow().value

    private fun ContactFormViewModel.fill(name: String, value: String) {
        // single throws if there is no field with that name or more than one.
        val item = state().items.filterIsInstance<FieldInput>().single { it.field.fieldName == name }
        // Only text inputs and checkboxes are filled; any other item kind fails the test.
        val changed = when (item) {
            is FieldInput.Input -> item.copy(field = item.field.copy(fieldValue = value))
            is FieldInput.CheckBox -> item.copy(field = item.field.copy(fieldValue = value))
            else -> throw AssertionError("field $name is ${item.javaClass.simpleName}")
        }
        // The changed copy goes in through onItemChanged, the same entry the screen uses.
        onItemChanged(changed)
    }

    @Test
    fun fetchedFormWithPreselectedSubjectIsSentOnceValidAndCloses() {
        StubServer().start().use { server ->
            val viewModel = viewModel(server, JmOfferArgs.Arguments(niceId = "offer-1", subjectId = "1", isJmOffer = false))
            // Items appear only once the fetched form has been mapped into state.
            awaitUntil { viewModel.state().items.isNotEmpty() }

            val fields = viewModel.state().items.filterIsInstance<FieldInput>()
            assertEquals("1", fields.single { it.field.fieldName == "subject" }.field.fieldValue)
            // Subject 1's own field follows the common ones, tagged with its subject id.
            assertEquals(1, fields.single { it.field.fieldName == "bookingNumber" }.subjectId)
            // Nothing is filled yet, so the button is off.
            assertFalse(viewModel.state().isNextButtonEnabled)

            viewModel.fill("name", "Ann")
            viewModel.fill("email", "ann@example.com")
            viewModel.fill("message", "Where is my key?")
            // The privacy checkbox takes its value as the string "true".
            viewModel.fill("privacy", "true")
            assertFalse("booking number still missing", viewModel.state().isNextButtonEnabled)
            viewModel.fill("bookingNumber", "AB-1234")
            // The booking number was the last required field, so now every required field is
            // valid.
            assertTrue(viewModel.state().isNextButtonEnabled)

            viewModel.submit()
            // Sending is asynchronous; this waits until state is marked submitted.
            awaitUntil { viewModel.state().submitted }

            // Closing shows as a BackRoute on routeLiveData, and the button stays enabled after
            // sending.
            assertTrue(viewModel.routeLiveData.value is BackRoute)
            assertTrue(viewModel.state().isNextButtonEnabled)
            // Each tracked event becomes an action and label pair; the assertion message lists all
            // pairs if the expected one is missing.
            val submitted = events.map { it.getParam(EventParam.ACTION) to it.getParam(EventParam.LABEL) }
            assertTrue(submitted.toString(), "submitted" to "CF-000001" in submitted)
            // The stub keeps the form as sent under the case id it answered.
            assertEquals("AB-1234", server.contactForms.getValue("CF-000001")["bookingNumber"])
        }
    }

    @Test
    fun failedFormFetchEndsLoading() {
        // No server answers, so the form fetch fails; the screen must not stay in loading.
        val server = StubServer().start().also { it.close() }
        // The server was started and then closed, so its base URL has no listener and the fetch
        // fails.
        val viewModel = viewModel(server, JmOfferArgs.Arguments(niceId = "offer-1", subjectId = "1", isJmOffer = false))
        // Waits for the error, then idles once more so that loading updates posted after it have
        // run before the check.
        awaitUntil { viewModel.errorLiveData.value != null }
        shadowOf(Looper.getMainLooper()).idle()

        assertFalse(viewModel.loadingLiveData.value)
    }
}
