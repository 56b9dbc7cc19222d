/*
 * Shows and hides the soft keyboard through InputMethodManager. requestFocusAndShowKeyboard
 * focuses the view and, if its window lacks focus, defers showTheKeyboardNow to a one-shot
 * window-focus listener. showTheKeyboardNow acts only while the view holds focus, and it posts the
 * request to the view's queue.
 */
package app.context

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager

/**
 * currentFocus may be null; the decor view still supplies a window token for
 * hideSoftInputFromWindow.
 */
fun Activity.hideKeyboard() {
    (currentFocus ?: window.decorView).hideKeyboardFromView()
}

fun View.hideKeyboardFromView(clearFocus: Boolean = true) {
    if (clearFocus && hasFocus())
        clearFocus()
    with(context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager) {
        hideSoftInputFromWindow(windowToken, 0)
    }
}

/**
 * Requests focus and shows the keyboard, waiting for window focus if the window has none yet.
 */
fun View.requestFocusAndShowKeyboard() {
    this.requestFocus()
    if(this.hasWindowFocus()) {
        showTheKeyboardNow()
       } else {
           this.viewTreeObserver.addOnWindowFocusChangeListener(object : ViewTreeObserver.OnWindowFocusChangeListener {
               override fun onWindowFocusChanged(hasFocus: Boolean) {
                   if (hasFocus) {
                       this@requestFocusAndShowKeyboard.showTheKeyboardNow()
                       // The listener is removed only after focus is gained, so a focus loss
                       // leaves it waiting for the next gain.
                       this@requestFocusAndShowKeyboard.viewTreeObserver.removeOnWindowFocusChangeListener(this)
                   }
               }
           })
       }
}

private fun View.showTheKeyboardNow() {
    if (isFocused) {
        post {
            val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
        }
    }
}
