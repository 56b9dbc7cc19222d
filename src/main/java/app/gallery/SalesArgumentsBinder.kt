/*
 * Fills up to two SalesArgumentView slots from the first two list entries. Each slot is bound and
 * shown if its entry exists, and set to GONE otherwise.
 */
package app.gallery

import android.view.View
import com.teldevo.shared.common.model.offers.SalesArgument
import com.teldevo.ui.views.cards.SalesArgumentView

class SalesArgumentsBinder {

	fun bindSalesArguments(
		salesArguments: List<*>,
		firstSalesArgumentView: SalesArgumentView,
		secondSalesArgumentView: SalesArgumentView?
	) {
		// An empty list or a null entry hides the view. A non-SalesArgument entry throws
		// ClassCastException.
		val firstSalesArgument = salesArguments.getOrNull(0) as SalesArgument?
		firstSalesArgumentView.setVisibility(if (firstSalesArgument != null) View.VISIBLE else View.GONE)
		if (firstSalesArgument != null) {
			firstSalesArgumentView.bind(firstSalesArgument)
		}
		// With no second view, the list's second entry is ignored.
		if (secondSalesArgumentView != null) {
			val secondSalesArgument = salesArguments.getOrNull(1) as SalesArgument?
			secondSalesArgumentView.setVisibility(if (secondSalesArgument != null) View.VISIBLE else View.GONE)
			if (secondSalesArgument != null) {
				secondSalesArgumentView.bind(secondSalesArgument)
			}
		}
	}
}
