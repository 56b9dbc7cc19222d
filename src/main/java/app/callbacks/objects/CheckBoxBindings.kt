/*
 * Binds a Value to a CheckBox by storing the Value in the view's tag and showing its isActive flag
 * as the checked state.
 */
package app.callbacks.objects

import android.widget.CheckBox
import androidx.databinding.BindingAdapter
import com.teldevo.shared.common.model.Value

object CheckBoxBindings {

    @JvmStatic
    @BindingAdapter("setCheckBoxValue")
   fun setCheckBoxValue(view: CheckBox, value: Value) {
       view.tag = value
       view.isChecked = value.isActive
   }
}
