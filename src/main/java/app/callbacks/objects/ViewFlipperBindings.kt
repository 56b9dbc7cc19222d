/*
 * Selects which child a ViewFlipper shows from a bound integer index.
 */
package app.callbacks.objects

import android.widget.ViewFlipper
import androidx.databinding.BindingAdapter

object ViewFlipperBindings {

    @JvmStatic
    @BindingAdapter("setDisplayedChild")
   fun setDisplayedChild(view: ViewFlipper, child: Int) {
       view.displayedChild = child
   }
}
