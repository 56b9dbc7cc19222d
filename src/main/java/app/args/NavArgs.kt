package app.args

/**
 * Common type of the navigation contracts in this package; each nests the arguments its route carries.
 */
interface NavArgs
