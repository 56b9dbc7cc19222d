/*
 * Sealed Parcelable root for support messages, each carrying a string id.
 */
package support.conversation.message

import android.os.Parcelable

sealed class SupportMessage : Parcelable {
    abstract val id: String
}
