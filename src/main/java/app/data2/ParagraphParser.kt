/*
 * Converts marked-up text into a Paragraph: a template in which each tag match is replaced by a
 * placeholder key, plus a list of parts carrying the matched text, type and optional link. parse
 * runs the parsers one after another. Each parser rewrites the template left by the previous one
 * and appends its parts in match order.
 */
package app.data2

data class ParagraphParser(
  private val parsers: List<TagParser>,
  private val text: String,
) {

  interface TagParser {
    val pattern :String

    fun toPart(
        match: MatchResult,
        index: Int,
    ): ParagraphPart
  }

  private fun applyParser(
      parser: TagParser,
      pre: PreParagraph
  ): PreParagraph {
    // The counter covers this parser's matches only and restarts at 0 on each call, so keys read
    // %bold0%, %bold1% and so on. The differing prefixes keep keys unique across parsers.
    var linkIdx = 0
    val parts = pre.parts.toMutableList()
    // For example, "[strong]Hi[/strong] or [strong]Yo[/strong]" becomes "%bold0% or %bold1%" with
    // parts Hi and Yo. Later parsers see only the template, never the part text.
    val template = pre.template.replace(parser.pattern.toRegex()) {
      val part: ParagraphPart = parser.toPart(it, linkIdx)
      ++linkIdx
      parts.add(part)
      part.key.value
    }
    return PreParagraph(template, parts)
  }

  fun parse(): Paragraph {
    var preParagraph = PreParagraph(text, emptyList())
    parsers.forEach {
      preParagraph = applyParser(it, preParagraph)
    }
    return Paragraph(preParagraph.template, preParagraph.parts)
  }

  private data class PreParagraph(
      val template: String,
      val parts: List<ParagraphPart>
  )

  abstract class LinkTagParser :TagParser {
    /**
     * Group 1 becomes the link target and group 2 the visible text. A group that took no part in
     * the match yields an empty string.
     */
    override fun toPart(
        match: MatchResult,
        index: Int,
    ): ParagraphPart =
      ParagraphPart(
        key = ParagraphPartKey("%link${index}%"),
        text = match.groups[2]?.value ?: "",
        type = LinkTagType.value,
        link = UrlString(match.groups[1]?.value ?: ""),
      )
  }

  abstract class BoldTagParser :TagParser {
    override fun toPart(
        match: MatchResult,
        index: Int,
    ): ParagraphPart =
      ParagraphPart(
        key = ParagraphPartKey("%bold${index}%"),
        text = match.groups[1]?.value ?: "",
        type = BoldStyle.value,
        link = null
      )
  }

  abstract class SuccessTagParser :TagParser {
    override fun toPart(
        match: MatchResult,
        index: Int,
    ): ParagraphPart =
      ParagraphPart(
        key = ParagraphPartKey("%success${index}%"),
        text = match.groups[1]?.value ?: "",
        type = SuccessType.value,
        link = null
      )
  }

  abstract class WarningTagParser :TagParser {

    override fun toPart(
        match: MatchResult,
        index: Int,
    ): ParagraphPart =
      ParagraphPart(
        key = ParagraphPartKey("%warning${index}%"),
        text = match.groups[1]?.value ?: "",
        type = WarningSeverity.value,
        link = null
      )
  }

  abstract class ErrorTagParser :TagParser {
    override fun toPart(
        match: MatchResult,
        index: Int,
    ): ParagraphPart =
      ParagraphPart(
        key = ParagraphPartKey("%error${index}%"),
        text = match.groups[1]?.value ?: "",
        type = ErrorSeverity.value,
        link = null
      )
  }

  abstract class NewLineTagParser :TagParser {
    override fun toPart(
        match: MatchResult,
        index: Int,
    ): ParagraphPart =
      ParagraphPart(
        key = ParagraphPartKey("%newLine${index}%"),
        text = "",
        type = NewLineTagType.value,
        link = null
      )
  }

}
