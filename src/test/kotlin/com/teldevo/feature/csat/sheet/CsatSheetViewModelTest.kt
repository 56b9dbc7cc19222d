/*
 * Checks the customer satisfaction sheet's view model, built through CsatViewModelProvider and
 * CsatViewModelFactory, against a recording CsatFacade whose fixed CsatState seeds the sheet. Each
 * test builds its own facade and view model, sends SheetEvent values through dispatchEvent, and
 * reads uiState back. Submitting launches work on the main looper, so the test idles Robolectric's
 * main looper before it reads what the facade recorded.
 */
package com.teldevo.feature.csat.sheet

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import app.actions.ShowInAppReviewActionFactory
import app.args.UriArgs
import app.base2.Route
import app.csat3.CsatViewModelFactory
import app.csat3.CsatViewModelProvider
import app.data2.UrlString
import app.tracking.Tracker
import csat.CsatChangedEvent
import csat.CsatCriterion
import csat.CsatFacade
import csat.CsatRating
import csat.CsatState
import fragmentviewmodel.FragmentState
import java.lang.reflect.Proxy
import javax.inject.Provider
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Rate the experience: the CSAT sheet offers the call when the survey is complete with a
 * contact URL, a tapped influence pill toggles its criterion, and the feedback sent holds only the
 * selected criteria in CsatCriterion order. The view model is built the way FragmentInjectorModule
 * builds it for CsatSheetFragment.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CsatSheetViewModelTest {

    /**
     * Every Tracker call returns null, so tracking calls from the sheet are absorbed and never
     * recorded or checked.
     */
    private val tracker = Proxy.newProxyInstance(
        Tracker::class.java.classLoader, arrayOf(Tracker::class.java)
    ) { _, _, _ -> null } as Tracker

    /** The survey as the sheet reads it; records what the sheet submits. */
    private class RecordingCsatFacade(private val state: CsatState) : CsatFacade {
        /**
         * Each submit call adds one list, so the number of entries equals the number of submits.
         */
        val submitted = mutableListOf<List<CsatCriterion>>()
        /**
         * A fresh MutableSharedFlow with no emitter, so no change event ever reaches the sheet and
         * its state comes from getState.
         */
        override fun observe(): SharedFlow<CsatChangedEvent> = MutableSharedFlow()
        override suspend fun load() = Unit
        /**
         * Records the criteria exactly as the sheet passes them, order included, which the
         * ordering test relies on.
         */
        override suspend fun submit(influences: List<CsatCriterion>) {
            submitted += influences
        }
        override suspend fun complete() = Unit
        override fun getState(): CsatState = state
        override suspend fun rate(value: Int) = Unit
    }

    /**
     * Opening any URL in a custom tab fails the test and reports the arguments it was given.
     */
    private val noCustomTab = object : UriArgs {
        override fun create(args: UriArgs.Args): Route = throw AssertionError("no custom tab expected: $args")
    }

    /**
     * A complete survey carries rating 2 out of 5 and an incomplete one carries no rating; the
     * contact URL is wrapped in UrlString only when one is given.
     */
    private fun data(isComplete: Boolean, contactUrl: String?) = CsatState.Data(
        id = "csat-1",
        rating = CsatRating(maxCount = 5, value = if (isComplete) 2 else null),
        submittedInfluences = emptyList(),
        contactUrlString = contactUrl?.let(::UrlString),
        isComplete = isComplete,
    )

    /**
     * The four providers go in the order review action, custom tab, facade, tracker; only the
     * facade varies between tests.
     */
    private fun viewModel(facade: CsatFacade): CsatSheetViewModel {
        val viewModels = CsatViewModelProvider.create(
            CsatViewModelFactory.create(
                Provider { ShowInAppReviewActionFactory() },
                Provider { noCustomTab },
                Provider { facade },
                Provider { tracker },
            )
        ).get() as FragmentState
        // An empty SavedStateHandle is enough, since the sheet takes its data from the facade and
        // not from arguments.
        return viewModels.create(SavedStateHandle()) as CsatSheetViewModel
    }

    /**
     * Lists the criteria of the pills marked selected, in the order uiState holds them.
     */
    private fun CsatSheetViewModel.selectedCriteria() =
        uiState.value.influences.filter { it.isSelected }.map { it.value }

    @Test
    fun completeSurveyWithContactUrlKeepsSheetOpenForTheCall() {
        val viewModel = viewModel(RecordingCsatFacade(data(isComplete = true, contactUrl = "https://help.example/call")))

        // The contact URL from the survey state comes through unchanged as the support URL.
        assertEquals("https://help.example/call", viewModel.uiState.value.supportUrl)
        // The sheet stays open so that the user can start the call.
        assertTrue(viewModel.uiState.value.isOpen)
    }

    @Test
    fun selectingAnInfluenceTogglesOnlyItsCriterion() {
        // The survey is incomplete and has no contact URL, so the influence pills start from the
        // seeded empty submittedInfluences.
        val viewModel = viewModel(RecordingCsatFacade(data(isComplete = false, contactUrl = null)))

        // The event carries a stale isSelected; the sheet matches by criterion only.
        viewModel.dispatchEvent(
            CsatSheetViewModel.SheetEvent.SelectInfluence(
                CsatSheetViewModel.Influence(true, CsatCriterion.EASE_OF_USE)
            )
        )
        // After one tap only EASE_OF_USE is selected, and no other criterion changes.
        assertEquals(listOf(CsatCriterion.EASE_OF_USE), viewModel.selectedCriteria())

        // The event's flag is now false, which matches the current state, yet the tap still clears
        // the selection.
        viewModel.dispatchEvent(
            CsatSheetViewModel.SheetEvent.SelectInfluence(
                CsatSheetViewModel.Influence(false, CsatCriterion.EASE_OF_USE)
            )
        )
        assertEquals(emptyList<CsatCriterion>(), viewModel.selectedCriteria())
    }

    @Test
    fun submitSendsOnlySelectedCriteriaInCriterionOrder() {
        val facade = RecordingCsatFacade(data(isComplete = false, contactUrl = null))
        val viewModel = viewModel(facade)

        viewModel.dispatchEvent(
            CsatSheetViewModel.SheetEvent.SelectInfluence(
                CsatSheetViewModel.Influence(false, CsatCriterion.FINDING_WHAT_I_NEED)
            )
        )
        viewModel.dispatchEvent(
            CsatSheetViewModel.SheetEvent.SelectInfluence(
                CsatSheetViewModel.Influence(false, CsatCriterion.LOOK_AND_FEEL)
            )
        )
        viewModel.dispatchEvent(CsatSheetViewModel.SheetEvent.SubmitFeedback)
        shadowOf(Looper.getMainLooper()).idle()

        // One submit gives exactly one list. LOOK_AND_FEEL comes first although it was tapped
        // second, so the order comes from the criterion order and not from the taps.
        assertEquals(
            listOf(listOf(CsatCriterion.LOOK_AND_FEEL, CsatCriterion.FINDING_WHAT_I_NEED)),
            facade.submitted,
        )
    }
}
