/*
 * Sealed base for selectable options with a value and a label.
 */
package app.checkout.form

import android.os.Parcelable

sealed class FormFieldOption : Parcelable {
    abstract val value: String
    abstract val label: String
}
