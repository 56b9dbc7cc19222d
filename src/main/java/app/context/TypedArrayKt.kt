/*
 * Resolves styled attributes with no default style attribute or resource. The TypedArray is
 * recycled in a finally block, so it is released even if block throws.
 */
package app.context

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet

fun Context.withStyledAttributes(attrs: AttributeSet?, styleArray: IntArray,
                                 block: TypedArray.() -> Unit) {
    val typedArray = obtainStyledAttributes(attrs, styleArray, 0, 0)
    typedArray.useTypedArray(block)
}

fun TypedArray.useTypedArray(block: TypedArray.() -> Unit) {
    try {
        block()
    } finally {
        recycle()
    }
}
