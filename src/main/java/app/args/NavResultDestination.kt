package app.args

/**
 * Common type of the navigation contracts whose screen hands a result back under a result key.
 */
interface NavResultDestination
