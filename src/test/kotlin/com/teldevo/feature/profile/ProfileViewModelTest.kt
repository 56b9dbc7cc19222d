package com.teldevo.feature.profile

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import app.config2.DataLoader
import app.debugutil.FeatureFlag
import app.di.UserSession
import app.format.EnvironmentSettings
import app.format.SettingsFlags
import com.teldevo.feature.profile.ProfileViewModel.State.ListEntry
import io.reactivex.Observable
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import presentation.base.StateHolder

/**
 * Profile and its menu: the profile tab shows the signed-in user and the menu entries the
 * remote flags and the build allow, in display order. The view model is built with the arguments
 * FragmentInjectorModule passes for ProfileFragment (collaborators the menu does not use stand in).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ProfileViewModelTest {

    private inline fun <reified T> fake(crossinline answer: (String) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ -> answer(method.name) } as T

    private val session = fake<UserSession> {
        when (it) {
            "getStatus" -> UserSession.SessionStatus.SIGNED_IN
            "getUserName" -> "Ann"
            "getUserEmail" -> "ann@example.com"
            "observeChanges" -> Observable.never<Any>()
            else -> null
        }
    }

    private val rewards = object : StateHolder {
        override val errors = MutableStateFlow(true)
        override val results = MutableStateFlow(2)
        override fun reset() = Unit
    }

    /** A release build: neither visible (debug) nor enabled (beta). */
    private val releaseBuild = fake<SettingsFlags> { if (it == "isBeta" || it == "isDebug") false else null }

    @Test
    fun signedInUserSeesTheirNameAndTheEntriesTheFlagsAllow() {
        val flags = setOf(FeatureFlag.Rewards, FeatureFlag.Help)
        val remoteConfig = object : DataLoader {
            override fun load(flag: FeatureFlag): Any = flag in flags
        }
        val viewModel = ProfileViewModel(
            session, remoteConfig, fake<EnvironmentSettings> { if (it == "getListYourPropertyUrl") "https://lyp.example" else null },
            releaseBuild, fake { null }, rewards, fake { null }, fake { null }, settings.route.ServiceProvider.create(fake { null }),
            fake { null }, fake { null }, fake { null }, SavedStateHandle(),
        )
        shadowOf(Looper.getMainLooper()).idle()

        val state = viewModel.uiStateFlow.value
        assertEquals(ProfileViewModel.State.UserState.SignedIn("Ann", "ann@example.com"), state.userState)
        // List your home needs the LypLink flag; the admin panel needs a debug or beta build.
        assertEquals(listOf(ListEntry.Settings, ListEntry.Rewards, ListEntry.RateTheApp, ListEntry.Help, ListEntry.Legal), state.listEntries)
        assertEquals(2, state.rewardsCount)
        assertEquals(true, state.isRewardsNotificationVisible)
        assertEquals(false, state.isHostLoginEnabled)
    }
}
