/*
 * Checks the settings screen's view model, built by SettingsViewModelFactory from a remote-flag
 * DataLoader, a signed-out UserSession and a RepositoryProvider. The first test switches on the
 * market and language flags, checks which entries appear, and then clicks market, language and
 * currency in turn, reading each new navigation as a SettingsListRoute. The second test switches
 * every flag off and starts the push notifications route from a real Robolectric activity to
 * inspect the Intent it launches.
 */
package com.teldevo.feature.profile.settings

import android.os.Looper
import android.provider.Settings
import androidx.fragment.app.FragmentActivity
import app.base2.Route
import org.robolectric.Robolectric
import androidx.lifecycle.SavedStateHandle
import app.activity.FragmentHolderIntentFactory
import app.config2.DataLoader
import app.debugutil.FeatureFlag
import app.di.UserSession
import app.profile.currency.CurrencySettingsViewModel
import app.settings.components.SettingsListRoute
import com.teldevo.feature.profile.settings.SettingsViewModel.State.ItemId
import io.reactivex.Observable
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import profile.language.LanguageSettingsViewModel
import profile.settings.country.CountrySettingsViewModel
import settings.route.RepositoryProvider
import settings.route.SettingsViewModelFactory

/**
 * Market, language, currency: the settings screen lists the market and language entries
 * when their flags are on, and each of market, language and currency opens the settings list whose
 * view model its name means. Built as FragmentInjectorModule builds SettingsFragment's view model.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SettingsViewModelTest {

    /**
     * Builds an interface proxy that answers each call from the method name alone, ignoring its
     * arguments.
     */
    private inline fun <reified T> fake(crossinline answer: (String) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ -> answer(method.name) } as T

    /**
     * Signed out, and observeChanges gives an Observable that never emits, so the session status
     * never changes during a test.
     */
    private val signedOut = fake<UserSession> {
        when (it) {
            "getStatus" -> UserSession.SessionStatus.SIGNED_OUT
            "observeChanges" -> Observable.never<Any>()
            else -> null
        }
    }

    @Test
    fun marketLanguageAndCurrencyEachOpenTheirOwnSettingsList() {
        val flags = setOf(FeatureFlag.MarketSettings, FeatureFlag.LanguageSettings)
        // A flag is on only if it is in the set; every other flag reads false.
        val remoteConfig = object : DataLoader {
            override fun load(flag: FeatureFlag): Any = flag in flags
        }
        val viewModel = SettingsViewModelFactory.create(
            remoteConfig, signedOut, RepositoryProvider.create(fake { null }, FragmentHolderIntentFactory()), SavedStateHandle(),
        )
        shadowOf(Looper.getMainLooper()).idle()

        // Appearance needs its flag; the account section needs a signed-in user.
        val sections = viewModel.stateFlow.value.sections
        // All entries sit in one section, in this order; single fails the test if there is more
        // than one section.
        assertEquals(listOf(ItemId.MARKET, ItemId.LANGUAGE, ItemId.CURRENCY, ItemId.PUSH_NOTIFICATIONS, ItemId.DATA_PREFERENCES),
            sections.single().items.map { it.id })

        // Clicks the item, lets the main looper run, then takes the first navigation value and
        // returns the view model class of its settings list.
        fun opened(item: ItemId): Any? {
            viewModel.dispatchEvent(SettingsViewModel.Event.OnItemClicked(item))
            shadowOf(Looper.getMainLooper()).idle()
            return (runBlocking { viewModel.navigation.first() } as SettingsListRoute).viewModelClass
        }
        // Market opens the country settings list.
        assertEquals(CountrySettingsViewModel::class, opened(ItemId.MARKET))
        assertEquals(LanguageSettingsViewModel::class, opened(ItemId.LANGUAGE))
        assertEquals(CurrencySettingsViewModel::class, opened(ItemId.CURRENCY))
    }

    /** Notification settings: the push entry opens the system's notification settings of this app. */
    @Test
    fun pushNotificationsOpenThisAppsSystemNotificationSettings() {
        // Every flag is off, which is enough for the push notifications entry.
        val viewModel = SettingsViewModelFactory.create(
            object : DataLoader { override fun load(flag: FeatureFlag): Any = false }, signedOut,
            RepositoryProvider.create(fake { null }, FragmentHolderIntentFactory()), SavedStateHandle(),
        )
        viewModel.dispatchEvent(SettingsViewModel.Event.OnItemClicked(ItemId.PUSH_NOTIFICATIONS))
        shadowOf(Looper.getMainLooper()).idle()
        // An activity that is set up is needed to start the route and to read the next activity
        // started from it.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        (runBlocking { viewModel.navigation.first() } as Route).startFromActivity(activity)

        val started = shadowOf(activity).nextStartedActivity
        // The route opens the system's notification settings screen for a single app.
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, started.action)
        // That app is this one, because the package extra equals the activity's package name.
        assertEquals(activity.packageName, started.getStringExtra(Settings.EXTRA_APP_PACKAGE))
    }
}
