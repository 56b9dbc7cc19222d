package contactform

import android.os.Parcelable

/**
 * One row of the contact form: an input field (FieldInput) or an info message (MessageItem).
 */
interface ContactFormItem : Parcelable
