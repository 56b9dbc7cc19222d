/*
 * Runs a single-choice survey shown before account deletion and reports the chosen reason. State
 * is created through savedParcelable with the SavedStateHandle and exposed read-only as state.
 * onEventReceived sends item changes to selectItem, which rebuilds the list and the Next flag. It
 * sends Next taps to onNextClicked, which checks that state, sends two tracking events and only
 * then emits the confirmation route.
 */
package com.teldevo.feature.profile.settings.deleteaccount.survey

import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import com.teldevo.feature.profile.ProfileErrorCategory
import com.teldevo.shared.common.tracking.TrackingScreen
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.parcelize.Parcelize
import app.config2.IntentFactory
import app.settings.deleteaccount.ConfirmationFragmentFactory
import app.screen.BaseEvent
import app.screen.NavViewModel
import app.screen.TrackedViewModel

class DeleteAccountSurveyViewModel(
    fragmentHolderActivityIntentFactory: IntentFactory,
    savedStateHandle: SavedStateHandle
) : NavViewModel(savedStateHandle) {

    override val trackingState = TrackingScreen.ACCOUNT_DELETION_SURVEY.remember()

    private val errorCategory = ProfileErrorCategory.deletionSurvey
    override val logger = errorCategory

    private val intentFactory = fragmentHolderActivityIntentFactory

    /**
     * Only OTHER starts with a non-null input, so it is the one reason that carries a text field;
     * the null-input reasons enable Next as soon as they are picked.
     */
    private val items = listOf(
        State.Item(
            id = State.SurveyReason.PRIVACY,
            isSelected = false,
            input = null,
        ),
        State.Item(
            id = State.SurveyReason.TERMS,
            isSelected = false,
            input = null,
        ),
        State.Item(
            id = State.SurveyReason.EMAILS,
            isSelected = false,
            input = null,
        ),
        State.Item(
            id = State.SurveyReason.OTHER,
            isSelected = false,
            input = "",
        ),
    )

    /**
     * _state is the mutable flow behind the delegate; callers only see it through the read-only
     * state.
     */
    private val stateDelegate = savedParcelable(State(items))
    private val _state by stateDelegate
    val state: StateFlow<State> = _state.asStateFlow()

    override fun onEventReceived(event: BaseEvent) {
        // Events that are not SurveyEvent are ignored, so the when below only has to cover the two
        // survey cases.
        if (event !is SurveyEvent) return

        when (event) {
            SurveyEvent.NextClicked -> onNextClicked()
            is SurveyEvent.ItemChanged -> selectItem(event.item)
        }
    }

    private fun onNextClicked() {
        // check throws IllegalStateException when Next is not enabled, and error throws if nothing
        // is selected, so a tap that arrives while disabled fails instead of tracking or
        // navigating.
        check(state.value.isNextEnabled) {
            "Next button should be enabled to proceed"
        }

        val selectedItem = state.value.items.firstOrNull { it.isSelected }
            ?: error("No item selected")

        // The first event carries the reason's label, and its free text as the property, which is
        // null for reasons without a field. The second event records the Next tap itself.
        tracker.beginScreen(trackingState.trackingScreen)
            .withCategoryActionLabel(
                category = CATEGORY_MODAL,
                action = ACTION_TAP,
                label = selectedItem.id.label,
                property = selectedItem.input,
            )
            .send()

        tracker.beginScreen(trackingState.trackingScreen)
            .withCategoryActionLabel(
                category = CATEGORY_MODAL,
                action = ACTION_TAP,
                label = LABEL_NEXT,
            )
            .send()

        emitRoute(ConfirmationFragmentFactory(intentFactory))
    }

    private fun selectItem(item: State.Item) {
        // The entry with the matching id is replaced by the incoming item, so its input comes from
        // the event. Every other entry is deselected, which leaves at most one item selected.
        val updatedItems = state.value.items.map {
            if (it.id == item.id) {
                item.copy(isSelected = true)
            } else {
                it.copy(isSelected = false)
            }
        }

        // Next is enabled once the selected item has no input field or a non-blank input.
        val nextEnabled = updatedItems.any { item ->
            if (item.isSelected) {
                // OTHER with input "" gives isBlank true, then != true is false, so Next is
                // disabled; input "spam" enables it; PRIVACY with null input gives null != true,
                // which is true.
                item.input?.isBlank() != true
            } else {
                false
            }
        }

        _state.update {
            it.copy(
                items = updatedItems,
                isNextEnabled = nextEnabled,
            )
        }
    }

    /**
     * Events the screen sends in; ItemChanged carries the whole item, including any edited input.
     */
    sealed class SurveyEvent : BaseEvent() {
        data object NextClicked : SurveyEvent()
        data class ItemChanged(val item: State.Item) : SurveyEvent()
    }

    @Parcelize
    data class State(
        val items: List<Item>,
        val isNextEnabled: Boolean = false,
    ) : Parcelable {
        @Parcelize
        data class Item(
            val id: SurveyReason,
            val isSelected: Boolean = false,
            val input: String? = null,
        ) : Parcelable

        /**
         * The label strings are sent as tracking labels; the screen mapper uses the enum name
         * instead.
         */
        enum class SurveyReason(val label: String) {
            PRIVACY(label = "safety_privacy"),
            TERMS(label = "bad_t_c"),
            EMAILS(label = "too_many_emails"),
            OTHER(label = "other"),
        }
    }

    companion object {
        private const val LABEL_NEXT = "next"
        private const val ACTION_TAP = "tap"
        private const val CATEGORY_MODAL = "account_deletion_survey"
    }
}
