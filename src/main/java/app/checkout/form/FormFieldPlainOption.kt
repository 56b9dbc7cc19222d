package app.checkout.form

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * An option of a form field (e.g. a country or a title), with the value sent and the label shown.
 */
@Parcelize
data class FormFieldPlainOption(
    override val value: String,
    override val label: String,
) : FormFieldOption(), Parcelable
