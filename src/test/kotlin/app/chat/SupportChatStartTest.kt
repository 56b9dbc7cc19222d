package app.chat

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.fragment.app.FragmentActivity
import app.activity.FragmentHolderIntentFactory
import app.args.OfferDetailsNav
import com.teldevo.feature.shared.base.activity.FragmentHolderActivity
import com.teldevo.launch.AppLauncher
import com.teldevo.stub.StubServer
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/** The support chat that the offer help opens (SupportChatIntentFactory's route) answers messages on its offer. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class SupportChatStartTest {
    /** Whether [activity] shows [text] once drawn: a device draws each frame, and Compose lays a list's new rows out as it draws. */
    private fun shows(activity: Activity, text: String): Boolean {
        val decor = activity.window.decorView
        decor.draw(Canvas(Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)))
        AppLauncher.settle()
        return AppLauncher.dump(decor).contains("\"$text\"")
    }

    /** The app after its start, with the chat of [offerId] opened over it as the offer help opens it (from an activity that hosts no navigator). */
    private fun openChat(server: StubServer, offerId: String): Activity {
        val main = AppLauncher.tap(AppLauncher.start(server), "app_consent_cta_continue")
        val opener = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        SupportChatIntentFactory(FragmentHolderIntentFactory())
            .createSupportChatIntent(OfferDetailsNav.OfferDetailsArgs(offerId, null, null, null, false)).startFromActivity(opener)
        main.startActivity(shadowOf(opener).nextStartedActivity)
        // The chat takes messages once its conversation has loaded, which its intro message shows.
        return AppLauncher.follow(main).also { activity -> (1..5).firstOrNull { shows(activity, "app_support_chat_intro_message") } }
    }

    private fun send(activity: Activity, text: String) =
        AppLauncher.tapAfter(AppLauncher.type(activity, "app_conversation_input_placeholder", text), 1, text)

    @Test
    fun messagesOnTheOfferAreAnswered() {
        StubServer().start().use { server ->
            var activity = openChat(server, "h-berlin-4")
            assertTrue(activity is FragmentHolderActivity)
            activity = send(activity, "Is there a garden?")
            assertTrue(shows(activity, "Your question 1 on Prenzlauer Berg Guesthouse: \"Is there a garden?\". Prenzlauer Berg Guesthouse has Garden, Pets allowed."))
            activity = send(activity, "Can I bring my dog?")
            assertTrue(shows(activity, "Yes, pets are allowed at Prenzlauer Berg Guesthouse."))
        }
    }

    @Test
    fun newChatAfterTheEndedOneOpensAFreshConversation() {
        StubServer().start().use { server ->
            var activity = send(openChat(server, "h-berlin-1"), "Thanks, bye")
            assertFalse(shows(activity, "app_conversation_input_placeholder"))
            activity = AppLauncher.tap(activity, "app_support_chat_start_chat")
            assertFalse(shows(activity, "Thanks, bye"))
            assertTrue(shows(activity, "app_support_chat_intro_suggestion_bring_dog"))
        }
    }
}
