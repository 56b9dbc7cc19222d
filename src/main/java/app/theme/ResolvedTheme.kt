package app.theme

/** The appearance in effect once [AppTheme.SYSTEM] is resolved against the system's night mode. */
enum class ResolvedTheme {
    LIGHT,
    DARK,
}
