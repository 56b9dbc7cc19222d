/*
 * Tests the delete-account confirmation view model by building it with a counting fake API and a
 * session proxy, firing the delete click and reading the first navigation route. The counters
 * forgetCalls and resetCalls are shared between the fakes and the assertions, and each test reads
 * them after the run. JUnit makes a new instance of the class for each test method, so both
 * counters start at zero in every case.
 */
package com.teldevo.feature.profile.settings.deleteaccount.confirmation

import android.content.Intent
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import app.config2.DataLoader
import app.config2.IntentFactory
import app.debugutil.FeatureFlag
import app.di.UserSession
import app.screen.MembersInjector
import app.storage.DefaultPreferences
import app.tracking2.AppTracker
import com.teldevo.feature.profile.settings.deleteaccount.result.ResultScreenKey
import fragmentviewmodel.NetworkStateSource
import java.io.IOException
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import user.api.UserForgetApi

/**
 * Delete the account: the user is signed out only once the deletion call
 * (/api/v2/user/forget) went through; a failed call leaves the session alone, and the result
 * screen is told which of the two happened. The view model is built as FragmentInjectorModule builds it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DeleteAccountViewModelTest {

    private var forgetCalls = 0
    private var resetCalls = 0

    /**
     * A dynamic proxy implements UserSession here: every method call returns null, and only calls
     * named signOut raise resetCalls, so the tests count sign-outs without a real session.
     */
    private val session = Proxy.newProxyInstance(
        UserSession::class.java.classLoader, arrayOf(UserSession::class.java)
    ) { _, method, _ ->
        if (method.name == "signOut") resetCalls++
        null
    } as UserSession

    /**
     * When apiFails is set, forgetUser counts the call and then throws an IOException. When
     * fakeDeletion is set, the DataLoader answers true only for FeatureFlag.FakeAccountDeletion
     * and false for every other flag.
     */
    private fun viewModel(apiFails: Boolean, fakeDeletion: Boolean = false): DeleteAccountViewModel {
        val api = object : UserForgetApi {
            override suspend fun forgetUser() {
                forgetCalls++
                if (apiFails) throw IOException("no connection to the server")
            }
        }
        val app = RuntimeEnvironment.getApplication()
        val viewModel = DeleteAccountViewModel(
            NetworkStateSource(app), api, session,
            DataLoader { flag -> flag == FeatureFlag.FakeAccountDeletion && fakeDeletion },
            IntentFactory { Intent() }, SavedStateHandle()
        )
        // The tracker is set by member injection rather than through the constructor, so it is
        // applied here, after construction and before the view model is returned.
        MembersInjector.injectTracker(viewModel, AppTracker(DefaultPreferences(app), Json { }))
        return viewModel
    }

    private fun deleteAndGetResult(viewModel: DeleteAccountViewModel): Boolean {
        viewModel.dispatchEvent(DeleteAccountViewModel.DeleteAccountEvent.DeleteClicked)
        // Running the main looper until it is idle lets the work queued by the click run before
        // the navigation flow is read.
        shadowOf(Looper.getMainLooper()).idle()
        // first() suspends until a route is emitted; the cast throws a ClassCastException if that
        // route is not a ResultScreenKey.
        val route = runBlocking { viewModel.navigation.first() } as ResultScreenKey
        return route.argument.isSuccessful
    }

    @Test
    fun successfulDeletionSignsOutAndOpensSuccessResult() {
        val isSuccessful = deleteAndGetResult(viewModel(apiFails = false))

        assertEquals(1, forgetCalls)
        assertEquals(1, resetCalls)
        assertEquals(true, isSuccessful)
    }

    @Test
    fun failedDeletionKeepsUserSignedInAndOpensFailureResult() {
        val isSuccessful = deleteAndGetResult(viewModel(apiFails = true))

        assertEquals(1, forgetCalls)
        assertEquals(0, resetCalls)
        assertEquals(false, isSuccessful)
    }

    @Test
    fun fakeDeletionFlagOnlySignsOutLocally() {
        val isSuccessful = deleteAndGetResult(viewModel(apiFails = true, fakeDeletion = true))

        // With the fake-deletion flag on, the API is never called, even though it would fail, and
        // the result still reads as successful.
        assertEquals(0, forgetCalls)
        assertEquals(1, resetCalls)
        assertEquals(true, isSuccessful)
    }
}
