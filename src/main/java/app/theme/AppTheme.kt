package app.theme

/**
 * The appearance the user chose (or the remote default): always light, always dark, or following
 * the system's night mode. Stored and configured by name.
 */
enum class AppTheme {
    LIGHT,
    DARK,
    SYSTEM,
}
