/*
 * Stores this in the SerialDisposable, disposing its previous one; returns this.
 */
package app.context

import io.reactivex.disposables.Disposable
import io.reactivex.disposables.SerialDisposable

/**
 * Rx
 */

fun Disposable.addTo(serialDisposable: SerialDisposable): Disposable {
  serialDisposable.set(this)
  
  return this
}
