package settings

/**
 * The texts of the account deletion result screen: its heading and the tip below it.
 */
data class ResultTexts(
    val title: String,
    val description: String,
)
