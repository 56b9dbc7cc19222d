/*
 * Passes a PriceHistogram and a selected min/max price range into a PriceHistogramView, and
 * accepts the range as either Float or Int attributes.
 */
package app.callbacks.objects

import androidx.databinding.BindingAdapter
import com.teldevo.shared.common.model.PriceHistogram
import com.teldevo.ui.views.PriceHistogramView

object PriceHistogramBindings {

    @JvmStatic
    @BindingAdapter("priceHistogram")
   fun setPriceHistogram(view: PriceHistogramView, histogram: PriceHistogram?) {
       // A null histogram leaves the view as it was.
       histogram?.let {
           view.setPriceHistogram(it)
       }
   }

    @JvmStatic
    @BindingAdapter(value = ["priceRangeMin", "priceRangeMax"], requireAll=false)
   fun setPriceRange(view: PriceHistogramView, min: Float?, max: Float?) {
       // Because requireAll is false, either bound may be absent; a missing min becomes
       // Float.MIN_VALUE, the smallest positive float, and a missing max becomes Float.MAX_VALUE.
       view.setPriceRange(
           min ?: Float.MIN_VALUE,
           max ?: Float.MAX_VALUE
       )
   }

    @JvmStatic
    @BindingAdapter(value = ["priceRangeMin", "priceRangeMax"], requireAll=false)
   fun setPriceRangeInteger(view: PriceHistogramView, min: Int?, max: Int?) {
       // Integer bounds are converted to Float, and nulls stay null so the same defaults apply.
       setPriceRange(view, min?.toFloat(), max?.toFloat())
   }
}
