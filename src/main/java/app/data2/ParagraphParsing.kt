/*
 * Parses a string with a fixed set of bbcode tag parsers, applied in this list's order.
 */
package app.data2

fun String.parseParagraphs(): Paragraph {
  val parsers = listOf(
          StrongBbCodeParser(),
          SuccessBbCodeParser(),
          WarningBbCodeTagParser(),
          ErrorBbCodeTagParser(),
          NewLineBbCodeTagParser(),
          LinkBbCodeTagParser(),
  )
  return ParagraphParser(parsers, this).parse()
}
