/*
 * Hosts the fortune screen in Compose. It collects the view model's state, converts it with the
 * mapper, and passes the result to FortuneScreen together with callbacks that each dispatch one
 * event to the view model. A launched effect forwards every non-null navigation route to
 * FortuneStateCollector, which can turn a back route back into a dismiss event. The mapper is
 * lateinit and must be assigned before the first composition, or mapper.map throws.
 */
package com.teldevo.feature.fortune

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import kotlinx.coroutines.flow.filterNotNull
import com.teldevo.feature.shared.base.compose.MviComposeFragment
import fragmentviewmodel.FragmentState
import fragmentviewmodel.lazyViewModel
import app.screen.NavViewModel

class FortuneFragment : MviComposeFragment<FragmentState>() {

    override val viewModel: FortuneViewModel by lazyViewModel(this, FortuneViewModel::class) { savedViewModelFactory }

    lateinit var mapper: FortuneScreenMapper

    /**
     * Starts false, and isLoadingEnabled simply reports its current value.
     */
    private var backEnabled = false

    override val isLoadingEnabled: Boolean
        get() = backEnabled

    @Composable
    override fun composeContent() {
        val state by viewModel.state.collectAsState()
        // Keyed on Unit, so the navigation collection starts once when this content enters
        // composition and is cancelled when it leaves, rather than restarting on each state
        // change.
        LaunchedEffect(Unit) {
            viewModel.navigation.filterNotNull().collect(FortuneStateCollector(this@FortuneFragment))
        }
        FortuneScreen(
            mapper.map(state),
            ::onDismissRequest,
            ::onBackClick,
            ::onSpinClick,
            ::onViewRewardsClick,
            ::onSearchHomesClick,
            ::onVoucherPresented,
            ::onVoucherPicked,
        )
    }

    private fun onDismissRequest() {
        viewModel.dispatchEvent(FortuneViewModel.FortuneEvent.DismissRequest)
    }

    /**
     * Uses the shared navigation GoBack event, while dismissing the dialog uses the
     * fortune-specific DismissRequest.
     */
    private fun onBackClick() {
        viewModel.dispatchEvent(NavViewModel.NavigationEvent.GoBack)
    }

    private fun onSpinClick() {
        viewModel.dispatchEvent(
            FortuneViewModel.FortuneEvent.SpinClicked
        )
    }

    private fun onViewRewardsClick() {
        viewModel.dispatchEvent(
            FortuneViewModel.FortuneEvent.ViewRewardsClicked
        )
    }

    private fun onSearchHomesClick() {
        viewModel.dispatchEvent(
            FortuneViewModel.FortuneEvent.SearchHomesClicked
        )
    }

    private fun onVoucherPresented() {
        viewModel.dispatchEvent(
            FortuneViewModel.FortuneEvent.VoucherPresented
        )
    }

    private fun onVoucherPicked(voucher: FortuneViewModel.Impression) {
        viewModel.dispatchEvent(
            FortuneViewModel.FortuneEvent.OnImpression(voucher)
        )
    }
}
