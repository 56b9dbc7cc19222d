package app.ui3

/** Button size (the Kotlin form of SpacingSize.java): Normal or Small padding, text and icons. */
enum class SpacingSize { Normal, Small }
