package com.teldevo.ui.screens.order

import app.mapping.HtgParagraph

/**
 * Click handler for insurance-related links within paragraph text content.
 *
 * Link clicks are delegated to [OrderViewModel.openLink].
 */
internal class InsuranceLinkClickFunction(
    private val viewModel: OrderViewModel,
) : Function1<HtgParagraph.HtgParagraphPart, Unit> {
    /**
     * Implementing Function1 lets this object be passed wherever a (HtgParagraphPart) -> Unit
     * lambda is expected.
     */
    override fun invoke(part: HtgParagraph.HtgParagraphPart) {
        viewModel.openLink(part)
    }
}
