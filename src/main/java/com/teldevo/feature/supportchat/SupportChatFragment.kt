/*
 * Compose screen for the support chat. It collects the view model's state, converts it to UI state
 * through the injected mapper, and draws ChatScreen from the result. Each gesture on that screen
 * goes back to the view model as a dispatched event. Back sends a navigation event, and every
 * other gesture sends a SupportChatAction. As a result, all chat state lives in the view model and
 * the fragment holds none.
 */
package com.teldevo.feature.supportchat

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import app.chat.ChatScreen
import com.teldevo.feature.shared.base.compose.MviComposeFragment
import fragmentviewmodel.FragmentState
import fragmentviewmodel.lazyViewModel
import javax.inject.Inject
import app.screen.NavViewModel.NavigationEvent

class SupportChatFragment : MviComposeFragment<FragmentState>() {

    override val viewModel: SupportChatViewModel by lazyViewModel(this, SupportChatViewModel::class) { savedViewModelFactory }

    @Inject
    lateinit var supportChatScreenStateFormatter: ChatUiStateMapper

    private fun getState(state: State<SupportChatViewModel.SupportChatState>) = state.value

    @Composable
    override fun composeContent() {
        // Reading this state's value during composition makes each new state recompose ChatScreen.
        val state = viewModel.stateFlow.collectAsState()

        // Suggestion clicks send both the suggestion's id and its message. Action clicks map the
        // raw id through ChatActionType.fromActionId before dispatching. Retry clicks forward
        // their argument unchanged.
        ChatScreen(state = supportChatScreenStateFormatter.toUiState(getState(state)),
            onBackClick = {
                viewModel.dispatchEvent(NavigationEvent.GoBack)
            },
            onStartNewChat = {
                viewModel.dispatchEvent(SupportChatViewModel.SupportChatAction.StartNewChat)
            },
            onClearChat = {
                viewModel.dispatchEvent(SupportChatViewModel.SupportChatAction.ClearChat)
            },
            onMessageChange = {
                viewModel.dispatchEvent(SupportChatViewModel.SupportChatAction.InputChange(it))
            },
            onSendMessage = {
                viewModel.dispatchEvent(SupportChatViewModel.SupportChatAction.Send)
            },
            onSuggestionClick = {
                viewModel.dispatchEvent(
                    SupportChatViewModel.SupportChatAction.SuggestionClick(
                        id = it.id, message = it.message
                    )
                )
            },
            onActionClick = {
                viewModel.dispatchEvent(
                    SupportChatViewModel.SupportChatAction.MessageActionClick(
                        SupportChatViewModel.ChatActionType.fromActionId(
                            it
                        )
                    )
                )
            },
            onErrorRetryClick = {
                viewModel.dispatchEvent(
                    SupportChatViewModel.SupportChatAction.ErrorRetryClick(it)
                )
            })
    }
}
