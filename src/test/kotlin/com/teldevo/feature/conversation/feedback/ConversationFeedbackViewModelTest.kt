package com.teldevo.feature.conversation.feedback

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import app.chat2.ConversationListController
import app.config2.DataLoader
import app.conversation.model.ConversationRepository
import app.di.EnvironmentProvider
import app.tracking.Tracker
import com.teldevo.feature.conversation.feedback.ConversationFeedbackViewModel.Event
import com.teldevo.feature.conversation.feedback.ConversationFeedbackViewModel.FormContent
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import prirara.PriraRaFeedback

/**
 * Feedback on an AI answer: the feedback form, built as FragmentInjectorModule builds it
 * for ConversationFeedbackFragment, hands the typed text for the answer's message id to the
 * application's ConversationListController, which passes it to the open conversation's session;
 * the form then goes idle. Blank text is never sent.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ConversationFeedbackViewModelTest {

    private val tracker = Proxy.newProxyInstance(Tracker::class.java.classLoader, arrayOf(Tracker::class.java)) { _, _, _ -> null } as Tracker

    private val feedbackSent = mutableListOf<PriraRaFeedback>()

    /** The open conversation's session; records the feedback it is given. */
    private val session = Proxy.newProxyInstance(
        ConversationRepository::class.java.classLoader, arrayOf(ConversationRepository::class.java)
    ) { _, method, args ->
        require(method.name == "sendFeedback") { "unexpected ${method.name}" }
        feedbackSent += args[0] as PriraRaFeedback
        Unit
    } as ConversationRepository

    /** The controller with an open session; sending feedback reads neither the flags nor the environment. */
    private fun controller(): ConversationListController {
        val unsafe = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null)
        val noEnvironment = unsafe.javaClass.getMethod("allocateInstance", Class::class.java)
            .invoke(unsafe, EnvironmentProvider::class.java) as EnvironmentProvider
        val controller = ConversationListController(DataLoader { false }, noEnvironment)
        ConversationListController::class.java.getDeclaredField("session").apply { isAccessible = true }.set(controller, session)
        return controller
    }

    private fun viewModel(): ConversationFeedbackViewModel {
        val handle = SavedStateHandle(mapOf(ConversationFeedbackScreen::class.java.name to ConversationFeedbackScreen.Args("msg-7")))
        return ConversationFeedbackViewModel(tracker, controller(), handle)
    }

    @Test
    fun submittedTextGoesToTheSessionForTheAnswerAndFormGoesIdle() {
        val viewModel = viewModel()

        viewModel.dispatchEvent(Event.InputChange("Wrong region"))
        assertEquals(FormContent.Form("Wrong region", isSendEnabled = true), viewModel.state.value.content)
        viewModel.dispatchEvent(Event.Submit)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf(PriraRaFeedback(text = "Wrong region", messageId = "msg-7")), feedbackSent)
        assertEquals(FormContent.Idle, viewModel.state.value.content)

        // A second Submit from the idle form sends nothing more.
        viewModel.dispatchEvent(Event.Submit)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, feedbackSent.size)
    }

    @Test
    fun blankTextCannotBeSent() {
        val viewModel = viewModel()

        viewModel.dispatchEvent(Event.InputChange("   "))
        viewModel.dispatchEvent(Event.Submit)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(emptyList<PriraRaFeedback>(), feedbackSent)
        assertEquals(FormContent.Form("   ", isSendEnabled = false), viewModel.state.value.content)
    }
}
