/*
 * Hosts the feedback screen in an MVI Compose fragment. On each composition it collects the view
 * model's state flow and passes the current State to ConversationFeedbackContent, together with an
 * EventProcessor that sends UI events back into the view model.
 */
package com.teldevo.feature.conversation.feedback

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import com.teldevo.feature.shared.base.compose.MviComposeFragment
import fragmentviewmodel.FragmentState
import fragmentviewmodel.ViewModelFactory
import fragmentviewmodel.lazyViewModel
import javax.inject.Inject

class ConversationFeedbackFragment : MviComposeFragment<FragmentState>() {

    override val viewModel: ConversationFeedbackViewModel by lazyViewModel(
        this,
        ConversationFeedbackViewModel::class
    ) { savedViewModelFactory }

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Composable
    override fun composeContent() {

        val eventProcessor = EventProcessor(viewModel)

        // collectAsState recomposes this function for each new State, which redraws the whole
        // screen.
        val state by viewModel.state.collectAsState()

        ConversationFeedbackContent.showFeedbackScreen(state, eventProcessor)

    }

}
