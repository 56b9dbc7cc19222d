/*
 * Drives the survey view model through dispatchEvent and reads state.value after each event. The
 * select helper sends an ItemChanged event with isSelected true, and selected lists the ids of the
 * selected items. Together they let the tests check that a new choice replaces the old one and
 * when isNextEnabled turns on.
 */
package com.teldevo.feature.profile.settings.deleteaccount.survey

import android.content.Intent
import androidx.lifecycle.SavedStateHandle
import app.config2.IntentFactory
import com.teldevo.feature.profile.settings.deleteaccount.survey.DeleteAccountSurveyViewModel.State
import com.teldevo.feature.profile.settings.deleteaccount.survey.DeleteAccountSurveyViewModel.State.SurveyReason
import com.teldevo.feature.profile.settings.deleteaccount.survey.DeleteAccountSurveyViewModel.SurveyEvent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The delete-account survey: one reason at a time, and Next only for a usable answer. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DeleteAccountSurveyViewModelTest {

    /**
     * A fresh view model is built per test, because JUnit instantiates the class for each test
     * method.
     */
    private val viewModel = DeleteAccountSurveyViewModel(IntentFactory { Intent() }, SavedStateHandle())

    /**
     * The input defaults to null; only the OTHER reason is given text in these tests.
     */
    private fun select(reason: SurveyReason, input: String? = null) =
        viewModel.dispatchEvent(SurveyEvent.ItemChanged(State.Item(id = reason, isSelected = true, input = input)))

    private fun selected() = viewModel.state.value.items.filter { it.isSelected }.map { it.id }

    @Test
    fun startsWithFourReasonsNoneSelectedAndNextDisabled() {
        val state = viewModel.state.value
        assertEquals(listOf(SurveyReason.PRIVACY, SurveyReason.TERMS, SurveyReason.EMAILS, SurveyReason.OTHER), state.items.map { it.id })
        assertEquals(emptyList<SurveyReason>(), selected())
        assertEquals("", state.items.single { it.id == SurveyReason.OTHER }.input)
        assertFalse(state.isNextEnabled)
    }

    @Test
    fun selectingAReasonWithoutInputEnablesNextAndKeepsASingleSelection() {
        select(SurveyReason.PRIVACY)
        assertEquals(listOf(SurveyReason.PRIVACY), selected())
        assertTrue(viewModel.state.value.isNextEnabled)

        select(SurveyReason.EMAILS)
        assertEquals(listOf(SurveyReason.EMAILS), selected())
        assertTrue(viewModel.state.value.isNextEnabled)
    }

    @Test
    fun otherEnablesNextOnlyWithNonBlankText() {
        // An empty text and a text of spaces both keep Next off; only non-blank text such as
        // "moving away" turns it on.
        select(SurveyReason.OTHER, "")
        assertFalse(viewModel.state.value.isNextEnabled)

        select(SurveyReason.OTHER, "   ")
        assertFalse(viewModel.state.value.isNextEnabled)

        select(SurveyReason.OTHER, "moving away")
        assertEquals(listOf(SurveyReason.OTHER), selected())
        assertEquals("moving away", viewModel.state.value.items.single { it.id == SurveyReason.OTHER }.input)
        assertTrue(viewModel.state.value.isNextEnabled)
    }

    /**
     * From the initial state Next is disabled, so NextClicked is expected to throw an
     * IllegalStateException.
     */
    @Test(expected = IllegalStateException::class)
    fun nextWhileDisabledFailsFast() {
        viewModel.dispatchEvent(SurveyEvent.NextClicked)
    }
}
