package com.teldevo.feature.conversation.feedback

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import com.teldevo.feature.shared.base.compose.MviComposeFragment
import screen.ScreenConfig
import viewmodel.ViewModelFactory
import javax.inject.Inject

class ConversationFeedbackFragment : MviComposeFragment<ScreenConfig>() {

    override val viewModel: ConversationFeedbackViewModel by MviComposeFragment.viewModelLazy(
        this,
        this,
        ConversationFeedbackViewModel::class
    )

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Composable
    override fun Content() {

        val eventProcessor = EventProcessor(viewModel)

        val state by viewModel.state.collectAsState()

        ConversationFeedbackContent.showFeedbackScreen(state, eventProcessor)

    }

}
