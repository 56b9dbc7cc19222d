package app.data2

/**
 * The type of a paragraph part (text, link, bold, success, warning, error, new line), named by the
 * value the terms JSON gives in a part's "type".
 */
interface ParagraphPartType {
    val value: String
}
