/*
 * Rx error handler that logs any Throwable under the profile error category.
 */
package com.teldevo.ui.screens.profile

import com.teldevo.logging.AppErrorCategory
import app.errors2.logThrowable

internal object ErrorLogger : Function1<Throwable, Unit> {
    override fun invoke(t: Throwable) {
        t.logThrowable(AppErrorCategory.profile)
    }
}
