/*
 * Supplies the entry step of the help flow with its list of questions, each pairing a
 * ContactOption with its label string, under screen tracking.
 */
package com.teldevo.ui.screens.help.steps

import app.ui4.BaseViewModel
import com.teldevo.shared.common.tracking.TrackingScreen
import app.ui.helpquestion.ContactOption
import app.ui.helpquestion.HelpQuestionItem
import com.teldevo.R
import app.tracking.ScreenTracked
import app.tracking.Tracker

@ScreenTracked(TrackingScreen.HELP_ENTRY)
class HelpQuestionsStepViewModel(tracker: Tracker) : BaseViewModel(tracker) {
    /**
     * The getter builds a new list on every read. Each option here matches a HelpActivity listener
     * branch that replaces the current step and adds it to the back stack.
     */
    val questionItems: List<HelpQuestionItem>
        get() = listOf(
            HelpQuestionItem(ContactOption.NO_BOOKING, R.string.app_help_entry_booking_not_found),
            HelpQuestionItem(ContactOption.NO_CONFIRMATION, R.string.app_help_entry_no_confirmation),
            HelpQuestionItem(ContactOption.WRONG_EMAIL, R.string.app_help_entry_wrong_email)
        )
}
