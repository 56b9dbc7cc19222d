package com.teldevo.feature.autocomplete

/**
 * Asks for a permission: reports success at once when it is already granted, otherwise shows the
 * system dialog and reports the outcome when the screen resumes.
 */
fun interface PermissionRequestCallback {
    fun request()
}
