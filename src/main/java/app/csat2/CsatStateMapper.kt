/*
 * Turns presenter state into card state: Data gives a card, Incomplete gives null.
 */
package app.csat2

class CsatStateMapper {

    fun map(state: CsatSheetPresenter.CsatState): CsatCardState? {
        return when (state) {
            is CsatSheetPresenter.CsatState.Data -> CsatCardState(isSubmitted = state.isComplete)
            else -> null
        }
    }
}
