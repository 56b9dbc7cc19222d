/*
 * Provides two-way data binding for an "inputText" attribute on InputFieldView. setInputText
 * pushes bound values into the view, and setInputTextWatcher installs a watcher that reports each
 * edit to the binding listener. The inverse adapter names setInputTextWatcher as its event, so
 * each onChange makes the binding read the value back through getInputText.
 */
package app.callbacks.objects

import android.text.Editable
import android.text.TextWatcher
import androidx.databinding.BindingAdapter
import androidx.databinding.InverseBindingAdapter
import androidx.databinding.InverseBindingListener
import com.teldevo.shared.view.android.InputFieldView

object InputFieldBindings {

    @JvmStatic
    @BindingAdapter("setInputTextWatcher")
    fun setInputTextWatcher(inputTextView: InputFieldView, listener: InverseBindingListener?) {
        // With a null listener, no watcher is installed and edits are not reported.
        if (listener != null) {
            inputTextView.setTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(editable: Editable?) {
                    // Only the after-change callback reports to the binding; the other two
                    // callbacks do nothing.
                    listener.onChange()
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }
            })
        }
    }

    @JvmStatic
    @InverseBindingAdapter(attribute = "inputText", event = "setInputTextWatcher")
    fun getInputText(editText: InputFieldView): String {
        return editText.value
    }

    @JvmStatic
    @BindingAdapter("inputText")
    fun setInputText(view: InputFieldView, text: String?) {
        // Writing only when the value differs keeps the watcher from firing again and looping
        // between binding and view; a null text is stored as the empty string.
        if (view.value != text) {
            view.value = text ?: ""
        }
    }
}
