package com.teldevo.shared.view.android

import android.graphics.drawable.Drawable

/**
 * Icons drawn inside the field's text box, at its start and/or end; null leaves that side empty.
 */
fun InputFieldView.setIconDrawables(drawableStart: Drawable? = null, drawableEnd: Drawable? = null) {
    editText?.setCompoundDrawablesRelativeWithIntrinsicBounds(drawableStart, null, drawableEnd, null)
}

/**
 * Space in pixels between the text box's start/end edge and its icons; null keeps that side's
 * current padding.
 */
fun InputFieldView.setIconPaddings(paddingStart: Int? = null, paddingEnd: Int? = null) {
    editText?.let {
        it.setPaddingRelative(paddingStart ?: it.paddingStart, it.paddingTop, paddingEnd ?: it.paddingEnd, it.paddingBottom)
    }
}
