package app.tracking.impression

/**
 * Invokes the callback with this result only when it is a Success.
 */
fun ProcessResult.onSuccess(callback: (ProcessResult) -> Unit) {
    if (this is ProcessResult.Success) {
        callback(this)
    }
}
