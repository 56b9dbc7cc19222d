/*
 * Matches [link href="..."]text[/link] tags, capturing the href first and the text second.
 */
package app.data2

data class LinkBbCodeTagParser(override val pattern: String = "\\[link.+?href=\\\"(.+?)\\\".*?\\](.+?)\\[\\/link\\]") :
    ParagraphParser.LinkTagParser()
