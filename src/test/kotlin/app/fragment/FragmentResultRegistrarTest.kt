/*
 * Attaches a plain fragment to a Robolectric FragmentActivity and registers a listener for it
 * through FragmentResultRegistrar. The listener appends each delivered value to a list.
 * FragmentResultHost then sends a GuestsResultArgs.Arguments from the activity, and the test
 * compares the list. The two tests differ only in whether the listener's key matches the result's
 * key.
 */
package app.fragment

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.args.GuestsResultArgs
import app.args.GuestsResultArgs.GuestsResultKey
import com.teldevo.shared.common.model.SearchOrigin
import com.teldevo.shared.common.search.SearchFiltersParams
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The guests screen hands its result back through FragmentResultHost; FragmentResultRegistrar must
 * deliver it (a GuestsResultArgs.Arguments) to the fragment registered under the same result key.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class FragmentResultRegistrarTest {

    /**
     * setup() drives the activity through create, start and resume, so a fragment added to it can
     * reach the started state.
     */
    private val activity: FragmentActivity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    private fun startedFragment(): Fragment {
        val fragment = Fragment()
        // commitNow attaches the fragment synchronously, so it is already in the manager when the
        // listener is registered.
        activity.supportFragmentManager.beginTransaction().add(fragment, "listener").commitNow()
        return fragment
    }

    /**
     * Only the result key varies between calls. The adult and child counts and the SERP origin
     * stay fixed.
     */
    private fun guestsResult(key: GuestsResultKey) = GuestsResultArgs.Arguments(
        searchParams = SearchFiltersParams(mapOf("adults" to "2", "children" to "1")),
        searchOrigin = SearchOrigin.SERP,
        resultKey = key,
    )

    @Test
    fun resultSentUnderKeyReachesListenerOfThatKey() {
        val received = mutableListOf<Any?>()
        FragmentResultRegistrar().registerResultListener(startedFragment(), GuestsResultKey.SERP) { received.add(it) }

        val result = guestsResult(GuestsResultKey.SERP)
        FragmentResultHost(result).startFromActivity(activity)

        // A single delivery of a value equal to the sent result: neither missed nor duplicated.
        assertEquals(listOf<Any?>(result), received)
    }

    @Test
    fun resultSentUnderOtherKeyIsNotDelivered() {
        val received = mutableListOf<Any?>()
        FragmentResultRegistrar().registerResultListener(startedFragment(), GuestsResultKey.MAP) { received.add(it) }

        // The listener waits under MAP while the result goes out under WISHLIST.
        FragmentResultHost(guestsResult(GuestsResultKey.WISHLIST)).startFromActivity(activity)

        assertEquals(emptyList<Any?>(), received)
    }
}
