/*
 * Sealed parcelable base for policy content such as LinkContent and HtmlContent.
 */
package legal.policy

import android.os.Parcelable

sealed class PolicyContent : Parcelable
