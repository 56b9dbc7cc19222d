/*
 * Exposes an app bar's vertical offset changes as an Rx stream.
 */
package app.appbar

import com.google.android.material.appbar.AppBarLayout
import io.reactivex.Observable

fun AppBarLayout.offsetChanges(): Observable<Int> {
    return AppBarOffsetObservable(this)
}
