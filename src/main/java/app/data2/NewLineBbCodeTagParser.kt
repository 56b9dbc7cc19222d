/*
 * Matches the literal [br] tag that marks a line break.
 */
package app.data2

data class NewLineBbCodeTagParser(override val pattern: String = "\\[br\\]") : ParagraphParser.NewLineTagParser()
