/*
 * Listens on the activity's fragment manager, tied to the fragment's lifecycle, and passes the
 * bundled parcelable to callback.
 */
package search.result

import android.os.Parcelable
import androidx.fragment.app.Fragment

internal fun <T : Parcelable> Any.registerResultListener(
    fragment: Fragment,
    resultKey: ResultRequest.ResultKey,
    callback: (T) -> Unit
) {
    val activity = fragment.requireActivity()

    activity.supportFragmentManager.setFragmentResultListener(
        resultKey.value,
        fragment
    ) { _, bundle ->
        val arguments = bundle.getParcelable<T>(javaClass.declaringClass.name)!!
        callback(arguments)
    }
}
