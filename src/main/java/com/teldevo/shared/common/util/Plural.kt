/*
 * Picks one variant of a pipe-separated plural template and fills the number into it. format
 * splits the template on single pipes, where a doubled pipe stands for a literal one. Each piece
 * goes first to ExplicitRuleParser, and to StandardRuleParser when that returns null. Explicit
 * pieces are tried in template order; if none matches, LanguageRules.select gives an index among
 * the standard pieces only, and the chosen text has its %...% marker replaced.
 */
package com.teldevo.shared.common.util

import android.util.Range
import java.util.Locale

class Plural(private val template: String, val language: String) {

    /**
     * Each match is a run without a single pipe, with doubled pipes kept inside; "one: %n%
     * item|many: %n% items" yields two matches, while "a||b" stays one.
     */
    private val pattern = "(?:\\|\\||[^\\|])++"

    private fun describeContext(number: Int, numberDisplay: String) =
        "(number - $number, numberDisplay - $numberDisplay, template - $template locale - $language)"

    @Throws(RuleException::class, TemplateException::class)
    fun format(number: Int, numberDisplay: String): String {
        // splitting template on pieces and extract templates
        val matches = template.findMatches(pattern)
        val translates = ArrayList<String>()
        if (matches.isEmpty()) {
            throw TemplateException("Not found ${describeContext(number, numberDisplay)}")
        } else {
            // Index 0 is the whole piece; the doubled pipe goes back to one and outer spaces are
            // dropped, so " {0} none " becomes "{0} none".
            matches.mapTo(translates) { it[0].replace("||", "|").trim() }
        }
        if (translates.size != matches.size || translates.size <= 0) {
            throw TemplateException("Invalid template ${describeContext(number, numberDisplay)}")
        }

        // parse templates
        val explicitRules = ArrayList<ExplicitRule>()
        val standardRules = ArrayList<StandardRule>()

        val explicitRuleParser = ExplicitRuleParser()
        val standardRuleParser = StandardRuleParser()
        translates.forEach { translate ->
            val explicitRule = explicitRuleParser.parse(translate)
            if (explicitRule != null) {
                explicitRules.add(explicitRule)
            } else {
                standardRules.add(standardRuleParser.parse(translate))
            }
        }

        var selectedRule: ExplicitRule? = null
        // The first matching explicit piece wins, so in "{1} one|[1,Inf] many" the number 1 picks
        // "one" although the interval also holds 1.
        for (rule in explicitRules) {
            if (rule.matches(number)) {
                selectedRule = rule
                break
            }
        }
        return if (selectedRule != null) {
            selectedRule.format(numberDisplay)
        } else {
            // The index counts standard pieces only: in "{0} none|%n% item|%n% items" with
            // "en_US", 5 gives index 1 and so "%n% items".
            val standardRule = LanguageRules.select(number, language)
            if (standardRule < standardRules.size) {
                standardRules[standardRule].format(numberDisplay)
            } else {
                throw RuleException("Not found ${describeContext(number, numberDisplay)}")
            }
        }
    }

    class TemplateException(message: String) : Exception(message)
    class RuleException(message: String) : Exception(message)

    /**
     * Returns the groupValues of each match: element 0 is the whole match and element i is group
     * i, empty when that group took no part.
     */
    fun String.findMatches(pattern: String): List<List<String>> {
        val matches = ArrayList<List<String>>()
        val regex = Regex(pattern)
        regex.findAll(this).forEach {
            matches.add(it.groupValues)
        }
        return matches
    }

    data class StandardRule(private val template: String) {
        /**
         * Each run of percent signs around some text is replaced, so "%count% apples" with "3"
         * gives "3 apples"; text without such a marker comes back unchanged.
         */
        fun format(numberDisplay: String) = template.replace("%+(.+?)%+".toRegex(), numberDisplay)
    }

    inner class StandardRuleParser {

        /**
         * Strips a leading word label and colon, so "few: %n% files" keeps "%n% files"; an
         * unlabelled piece is used whole.
         */
        private val pattern = "^\\w+\\:\\s*(.*?)$"

        fun parse(value: String): StandardRule {
            val matches = value.findMatches(pattern)
            return if (matches.isEmpty() || matches[0].size <= 1) { StandardRule(value)
            } else {
                StandardRule(matches[0][1]) }
        }
    }

    data class ExplicitRule(private val template: String) {
        var range: Range<Int>? = null
        var exactNumber: Int? = null

        fun matches(number: Int): Boolean {
            // The local copy of the mutable property allows the smart cast; the exact number is
            // checked before the range, and a rule with neither never matches.
            val exactNumber = exactNumber
            return if (exactNumber != null && number == exactNumber) {
                true
            } else {
                range?.contains(number) ?: false
            }
        }

        fun format(numberDisplay: String) = template.replace("%+(.+?)%+".toRegex(), numberDisplay)
    }

    inner class ExplicitRuleParser {

        /**
         * Group 3 is the text inside braces, 5 and 10 the brackets, 6 and 8 the bounds, 11 the
         * text after the rule; the brackets in the list part form a character class and add no
         * groups.
         */
        private val pattern = "^((\\{\\s*(\\-?\\d+(\\.\\d+)?[\\s*,\\s*\\-?\\d+(\\.\\d+)?]*)\\s*\\})" +
                "|([\\[\\]])\\s*(Inf|\\-?\\d+(\\.\\d+)?)\\s*,\\s*(\\+?Inf|\\-?\\d+(\\.\\d+)?)\\s*([\\[\\]]))" +
                "\\s*(.*?)$"
        private val minGroupCount = 12
        private val templateGroup = 11
        private val lowerBracketGroup = 5
        private val lowerBoundGroup = 6
        private val upperBracketGroup = 10
        private val upperBoundGroup = 8
        private val exactNumberGroup = 3

        private fun parseBound(stringValue: String?, bracket: String?, isLowerBracket: Boolean): Int? {
            val stringValue = (stringValue ?: "").lowercase(Locale.ROOT)
            val value = when (stringValue) {
                "inf" -> Int.MAX_VALUE
                "+inf" -> Int.MAX_VALUE
                "-inf" -> Int.MIN_VALUE
                else -> stringValue.toIntOrNull()
            } ?: return null
            // android.util.Range includes both ends, so an open bracket moves the bound inward:
            // "]1,5[" becomes 2 to 4, while "[1,5]" stays 1 to 5.
            return if (isLowerBracket) {
                if (bracket == "]") {
                    value + 1 // 'cause range's inclusiveLower is true
                } else {
                    value
                }
            } else {
                if (bracket == "[") {
                    value - 1 // 'cause range's inclusiveUpper is true
                } else {
                    value
                }
            }
        }

        @Throws(RuleException::class)
        fun parse(value: String): ExplicitRule? {
            val matches = value.findMatches(pattern)
            // The anchored pattern matches at most once; a piece that is neither a brace list nor
            // an interval gives null, and format then treats it as a standard piece.
            if (matches.isEmpty() || matches[0].size < minGroupCount) {
                return null // not explicit rule
            } else {
                val rule = ExplicitRule(matches[0][templateGroup])
                val lowerBracket = matches[0][lowerBracketGroup]
                val lowerBound = matches[0][lowerBoundGroup].lowercase(Locale.ROOT)
                val upperBracket = matches[0][upperBracketGroup]
                val upperBound = matches[0][upperBoundGroup].lowercase(Locale.ROOT)
                val lowerBoundInt = parseBound(lowerBound, lowerBracket, true)
                val upperBoundInt = parseBound(upperBound, upperBracket, false)
                // In the brace form the bound groups are empty strings, which parseBound turns
                // into null, so only the interval form gets a range.
                if (lowerBracket != null && lowerBound != null && upperBracket != null && upperBound != null
                        && lowerBoundInt != null && upperBoundInt != null) {
                    // An interval left empty after the adjustment, such as "]1,2[" giving 2 to 1,
                    // is rejected.
                    if (lowerBoundInt > upperBoundInt) {
                        throw RuleException("Invalid explicit rule (value - $value, locale - $language")
                    }
                    rule.range = Range.create(lowerBoundInt, upperBoundInt)
                }
                // Only a brace group holding one whole integer, such as "{0}", sets an exact
                // number; the interval form leaves this group empty, giving null.
                rule.exactNumber = matches[0][exactNumberGroup].toIntOrNull()
                return rule
            }
        }
    }

    abstract class LanguageRules {
        companion object {

            /**
             * Returns the zero-based index of the standard piece to use; a key that no branch
             * below names leaves the result at 0.
             */
            fun select(number: Int, languageId: String): Int {
                var result = 0
                val lang = languageId.lowercase(Locale.ROOT)
                var languageJavaId = if (lang == "pt_br") "xbr" /* fake language for portuguese */ else ""
                // Ids longer than three characters take the text before the first underscore, case
                // as given, so "ru_RU" gives "ru"; shorter ids keep the key set above.
                if (languageId.length > 3)
                    languageJavaId = languageId.split("_")[0]
                when (languageJavaId) {
                    "af", "bg", "bn", "ca", "da", "de", "el", "en", "eo", "es", "et", "eu", "fa", "fi", "fo",
                    "fy", "gl", "gu", "ha", "he", "hu", "is", "it", "ku", "lb", "ml", "mn", "mr", "nb", "ne",
                    "nl", "nn", "no", "om", "or", "pa", "ps", "pt", "so", "sq", "sv", "sw", "ta", "te", "tk",
                    "ur", "zu", "fur", "nah", "pap" ->
                        result = if (1 == number) { 0 } else { 1 }
                    "am", "bh", "fr", "hi", "hy", "ln", "mg", "ti", "wa", "fil", "gun", "nso", "xbr" ->
                        result = if (number == 0 || 1 == number) { 0 } else { 1 }
                    "be", "bs", "hr", "ru", "sr", "uk" ->
                        result = when {
                            // Example: 21 gives 0, 23 gives 1, 11 and 112 give 2. Kotlin's % keeps
                            // the sign, so -1 falls through to 2.
                            1 == number % 10 && 11 != number % 100 -> 0
                            2 <= number % 10 && number % 10 < 5 && (number % 100 < 10 || number % 100 >= 20) -> 1
                            else -> 2
                        }
                    "cs", "sk" ->
                        result = when {
                            1 == number -> 0
                            2 <= number && number < 5 -> 1
                            else -> 2
                        }
                    "ar" ->
                        result = when {
                            number == 0 -> 0
                            1 == number -> 1
                            2 == number -> 2
                            // These test the last two digits, so 103 gives 3, 111 gives 4, and 100
                            // or 102 give 5.
                            3 <= number % 100 && number % 100 < 11 -> 3
                            11 <= number % 100 && number % 100 < 100 -> 4
                            else -> 5
                        }
                    "cy" ->
                        result = when {
                            1 == number -> 0
                            2 == number -> 1
                            8 == number || 11 == number -> 2
                            else -> 3
                        }
                    "ga" ->
                        result = when {
                            1 == number -> 0
                            2 == number -> 1
                            else -> 2
                        }
                    "lt" ->
                        result = when {
                            1 == number % 10 && 11 != number % 100 -> 0
                            number % 10 >= 2 && (number % 100 < 10 || number % 100 >= 20) -> 1
                            else -> 2
                        }
                    "lv" ->
                        result = if (number == 0) {
                            0
                        } else {
                            if (1 == number % 10 && 11 != number % 100) { 1 } else { 2 }
                        }
                    "mk" ->
                        result = if (1 == number % 10) { 0 } else { 1 }
                    "mt" ->
                        result = when {
                            1 == number -> 0
                            number == 0 || (2 <= number % 100 && number % 100 < 11) -> 1
                            11 <= number % 100 && number % 100 < 20 -> 2
                            else -> 3
                        }
                    "pl" ->
                        result = when {
                            1 == number -> 0
                            // 22 gives 1, while 12 to 14 and 112 give 2 because of their last two
                            // digits.
                            2 <= number % 10 && number % 10 < 5 && (number % 100 < 12 || number % 100 > 14) -> 1
                            else -> 2
                        }
                    "ro" ->
                        result = when {
                            1 == number -> 0
                            number == 0 || (1 <= number % 100 && number % 100 < 20) -> 1
                            else -> 2
                        }
                    "sl" ->
                        result = when (number % 100) {
                            1 -> 0
                            2 -> 1
                            3, 4 -> 2
                            else -> 3
                        }
                }
                return result
            }
        }
    }
}
