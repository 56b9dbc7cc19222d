/*
 * Checks the checkout form store against the app database and the stub server. A fetched and
 * filled guest form is saved, and a freshly fetched form for the same offer, restored from the
 * store, must equal the filled one. A single field is also restored on its own, and a field with
 * nothing stored must come back unchanged. The @After step closes and clears the shared database
 * holder so the next test opens its own driver.
 */
package app.checkout.form

import app.data2.Locale2
import app.data2.UrlString
import app.data2.UserAgent
import app.database2.DatabaseHolder
import app.database2.DatabaseProvider
import app.database2.GlobalHolder
import app.environment3.EnvironmentSessionInput
import app.environment3.SessionSource
import com.teldevo.sdk.model.db.DatabaseDriverInitializer
import com.teldevo.stub.StubServer
import io.ktor.client.engine.okhttp.OkHttp
import kotlinx.coroutines.runBlocking
import network.ComponentHolderA
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * Native checkout, its data side: the guest form the checkout fills in is kept in TblCheckoutForm by the
 * checkout's store (FormValueStore over DatabaseFormValueRepository, as SearchSession builds it) and fills the same
 * offer's fresh form again when the checkout next opens.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class FormValueStoreTest {

    @After
    fun closeDriver() {
        GlobalHolder.getSharedInstance()?.close()
        GlobalHolder.setSharedInstance(null)
    }

    /**
     * Each call builds a new store and repository over the shared driver, so a value restored by
     * one store shows that the data lives in the database, not in the store object.
     */
    private fun store() = FormValueStore(DatabaseFormValueRepository(DatabaseHolder(DatabaseProvider.getDriver()).database))

    @Test
    fun savedGuestFormFillsTheFormOnTheNextOpen() {
        // The driver must be initialised before any store() call, since store() reads it through
        // DatabaseProvider.getDriver.
        DatabaseDriverInitializer().initializeDatabase(RuntimeEnvironment.getApplication())
        StubServer().start().use { server ->
            val client = ComponentHolderA(object : SessionSource {
                override suspend fun getConfigSnapshot() = EnvironmentSessionInput(
                    UrlString(server.baseUrl), null, UserAgent("test"), Locale2("de", "DE"), "EUR", emptyList<Any>(),
                )
            }, OkHttp.create())
            runBlocking {
                val form = CheckoutSubmitter().fetch("h-berlin-5", client)
                // Unlike the checkout submitter test, no payment type is set here.
                val filled = form.copy(
                    salutation = form.salutation!!.selectOptionByValue("ms"), firstName = form.firstName!!.withValue("Anna"),
                    lastName = form.lastName!!.withValue("Berg"), email = form.email!!.withValue("anna.berg@example.com"),
                    phone = form.phone!!.withValue("+49 40 3861 2290"), address = form.address!!.withValue("Jungfernstieg 7"),
                    zip = form.zip!!.withValue("20095"), city = form.city!!.withValue("Hamburg"),
                    country = form.country!!.selectOptionByValue("DE"), agb = form.agb!!.withValue("true"),
                )
                // Saving is keyed by the form itself; the restore below uses a separately fetched
                // form for the same offer.
                store().saveForm(filled)

                // A fresh fetch is restored, so every filled value must come from the database
                // rather than from the filled object.
                val restored = store().restoreForm(CheckoutSubmitter().fetch("h-berlin-5", client))
                assertEquals(filled, restored)
                // The unfilled first-name field from the original fetch picks up the saved value,
                // Anna.
                assertEquals("Anna", store().restoreField(form.firstName!!).value)
            }
        }
    }

    @Test
    fun fieldWithNothingStoredKeepsItsValue() {
        DatabaseDriverInitializer().initializeDatabase(RuntimeEnvironment.getApplication())
        // The field is built by hand with no server involved. Its value, Anna, is the only data it
        // carries.
        val field = CheckoutFormField(FormFieldName.FIRST_NAME, true, null, emptyList(), null, null, "Anna")

        // Whole-field equality shows that restoring changed neither the value nor any other
        // property.
        assertEquals(field, store().restoreField(field))
    }
}
