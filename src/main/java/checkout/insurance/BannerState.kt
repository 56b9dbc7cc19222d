package checkout.insurance

/**
 * Sealed base type for banner states, and BannerUiState is one of its subclasses.
 */
sealed class BannerState
