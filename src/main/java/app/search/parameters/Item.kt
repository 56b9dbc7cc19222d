/*
 * A parcelable search parameter value, paired with its SearchParameterDescriptor.
 */
package app.search.parameters

import android.os.Parcelable

interface Item : Parcelable {

    val value: String

    val descriptor: SearchParameterDescriptor

}
