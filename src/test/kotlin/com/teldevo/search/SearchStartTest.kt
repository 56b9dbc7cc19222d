package com.teldevo.search

import android.app.Activity
import com.teldevo.launch.AppLauncher
import com.teldevo.stub.StubServer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class SearchStartTest {
    private fun step(name: String, activity: Activity, action: (Activity) -> Activity): Activity {
        val next = runCatching { action(activity) }.onFailure { println("STEP $name FAILED: $it") }.getOrDefault(activity)
        println("===== STEP $name: ${next.javaClass.simpleName} finishing=${next.isFinishing} stack=${(next as androidx.fragment.app.FragmentActivity).supportFragmentManager.backStackEntryCount}\n" + AppLauncher.dump(next.window.decorView) +
            AppLauncher.windows(next).filter { it !== next.window.decorView }.joinToString("") { AppLauncher.dump(it) } +
            AppLauncher.outside.joinToString("") { "outside: $it\n" })
        return next
    }

    @Test
    fun frontDoor() {
        StubServer().start().use { server ->
            var a = AppLauncher.start(server)
            a = step("consent", a) { AppLauncher.tap(it, "app_consent_cta_continue") }
            a = step("ok", a) { AppLauncher.tap(it, "OK") }
            a = step("searchbar", a) { AppLauncher.tap(it, "app_fd_destination") }
            a = step("nearby-refused", a) { AppLauncher.tap(it, "app_autocompleter_nearby_title") }
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.ACCESS_COARSE_LOCATION")
            a = step("nearby-granted", a) { AppLauncher.tap(it, "app_autocompleter_nearby_title") }
            a = step("type", a) { AppLauncher.type(it, "app_autocompleter_searchbar_placeholder", "Ber") }
            a = step("pick", a) { AppLauncher.tap(it, "Berlin") }
            a = step("back", a) { AppLauncher.back(it) }
            a = step("searchbar2", a) { AppLauncher.tap(it, "app_fd_destination") }
            a = step("pickrecent", a) { AppLauncher.tap(it, "Berlin") }
            a = step("back2", a) { AppLauncher.back(it) }
            a = step("back3", a) { AppLauncher.back(it) }
        }
    }

    @Test
    fun mapHeader() {
        StubServer().start().use { server ->
            var a = AppLauncher.start(server, "https://www.rentals.example/map?location=56a734605eeb5")
            a = step("consent", a) { AppLauncher.tap(it, "app_consent_cta_continue") }
            a = step("ok", a) { AppLauncher.tap(it, "OK") }
            a = step("calendar", a) { AppLauncher.tap(it, "app_calendar_choose_dates") }
            a = step("back", a) { AppLauncher.back(it) }
            a = step("guests", a) { AppLauncher.tap(it, "app_serp_add_guests") }
        }
    }
}
