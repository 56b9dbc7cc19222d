package fragmentviewmodel

/**
 * The injected factory of a screen's view model: one of the two kinds below.
 */
sealed interface ViewModelFactory
