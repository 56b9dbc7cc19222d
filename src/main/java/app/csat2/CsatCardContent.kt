/*
 * Renders the feedback card from presenter state and turns the card's submit and dismiss actions
 * into presenter events.
 */
package app.csat2

import androidx.compose.runtime.Composable

class CsatCardContent(
    private val csatCardComponentStateMapper: CsatStateMapper
) {
    @Composable
    fun Render(
        state: CsatSheetPresenter.CsatState,
        onEvent: (CsatSheetPresenter.CsatEvent) -> Unit,
        isVisible: Boolean = true
    ) {
        // A null mapping means there is nothing to show, so no card is emitted.
        val componentState = csatCardComponentStateMapper.map(state) ?: return
        CsatCard(
            showBorder = isVisible,
            state = componentState,
            onSubmit = { rating -> onEvent(CsatSheetPresenter.CsatEvent.Rate(rating)) },
            onDismiss = { onEvent(CsatSheetPresenter.CsatEvent.Dismiss) }
        )
    }
}
