/*
 * Picks one plural form out of a template whose segments are split by single pipes, with a doubled
 * pipe kept as a literal pipe. format cuts the template into segments and tries each one as an
 * explicit rule (an exact value in braces or a bracketed interval); any segment that is not
 * explicit becomes a standard rule, with an optional word-and-colon label removed. A matching
 * explicit rule wins. Otherwise LanguageRules turns the number and language into an index into the
 * standard rules. The chosen text has its percent-delimited placeholder replaced by the display
 * string.
 */
package com.teldevo.utils

import android.annotation.SuppressLint
import com.google.common.collect.Range

class Plural(private val template: String, val language: String) {
    /**
     * Each match is a maximal run of doubled pipes or non-pipe characters, so only a single pipe
     * splits: "one|two||three" yields "one" and "two||three".
     */
    private val segmentPattern = "(?:\\|\\||[^\\|])++"

    class TemplateException(override val message: String) : Exception()

    class RuleException(override val message: String) : Exception()

    @Throws(TemplateException::class, RuleException::class)
    fun format(number: Int, numberDisplay: String): String {
        /**
         * The pattern has no capturing group, so each inner list holds only the whole match at
         * index 0.
         */
        val groups = template.findGroups(segmentPattern)
        /**
         * An empty template, or one made only of pipes, has no segments.
         */
        if (groups.isEmpty()) {
            throw TemplateException("Not found ${describeArgs(number, numberDisplay)}")
        }
        val segments = groups.map {
            // The escaped pipes are restored before parsing, so "a||b" becomes the text "a|b".
            it[0].replace("||", "|").trim()
        }
        val cleanSegments = segments.map { it.replace("||", "|").trim() }

        if (segments.count() != groups.count() || segments.count() <= 0) {
            throw TemplateException("Invalid template ${describeArgs(number, numberDisplay)}")
        }

        val explicitRules = ArrayList<ExplicitRule>()
        val standardRules = ArrayList<StandardRule>()

        val explicitParser = ExplicitRuleParser()
        val standardParser = StandardRuleParser()

        /**
         * Explicit parsing is tried first and may throw RuleException for a reversed interval;
         * everything it rejects is kept as a standard rule.
         */
        segments.forEach {
            val rule = explicitParser.parse(it)
            if (rule == null) {
                standardRules.add(standardParser.parse(it))
            } else {
                explicitRules.add(rule)
            }
        }

        /**
         * Explicit rules are checked in template order before any standard rule, wherever they sit
         * in the template.
         */
        explicitRules.find { it.matches(number) }?.let {
            return it.render(numberDisplay)
        }

        /**
         * The index counts only standard segments. For "{0} none|one: %n% item|other: %n% items"
         * in "en" with 5, {0} does not match, indexFor gives 1, and the result is "5 items".
         */
        val rule = standardRules.getOrNull(LanguageRules.indexFor(number, language))
        rule?.let {
            return it.render(numberDisplay)
        }

        /**
         * This is reached when no explicit rule matches and the index is past the last standard
         * segment.
         */
        throw RuleException("Not found ${describeArgs(number, numberDisplay)}")
    }

    /**
     * Each entry holds the groupValues of one match: the whole match first, then every capturing
     * group, with unmatched groups as empty strings.
     */
    fun String.findGroups(pattern: String): List<List<String>> {
        val result = arrayListOf<List<String>>()
        Regex(pattern).findAll(this).forEach {
            result.add(it.groupValues)
        }
        return result
    }

    /**
     * Rule with an exact value or an interval, e.g. "{0}" or "[1,Inf[".
     */
    class ExplicitRule(private val template: String) {
        /**
         * Stays null when the braces hold anything but one integer, such as a decimal.
         */
        private var exactValue: Int? = null
        private var range: Range<Int>? = null

        fun setExactValue(value: Int?) {
            exactValue = value
        }

        fun setRange(value: Range<Int>?) {
            range = value
        }

        fun matches(number: Int): Boolean {
            // The exact value is tried before the range; a rule with neither never matches.
            if (exactValue != null && number == exactValue) return true
            return range?.contains(number) ?: false
        }

        fun render(numberDisplay: String): String {
            // Every span of one or more percent signs around at least one character is replaced,
            // so "%n% of %n%" with "3" gives "3 of 3".
            return Regex("%+(.+?)%+").replace(template, numberDisplay)
        }

        /**
         * Equality and hashCode use only the text, so rules with different values but the same
         * text are equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ExplicitRule) return false

            if (template != other.template) return false

            return true
        }

        override fun hashCode(): Int {
            return template.hashCode()
        }

        override fun toString(): String {
            return "ExplicitRule(template=$template)"
        }
    }

    /**
     * Inner, so it can use findGroups and the outer language.
     */
    inner class ExplicitRuleParser {
        /**
         * Group 3 holds the brace contents, 5 and 10 the brackets, 6 and 8 the lower and upper
         * bounds, and 11 the remaining text.
         */
        private val pattern =
            "^((\\{\\s*(\\-?\\d+(\\.\\d+)?[\\s*,\\s*\\-?\\d+(\\.\\d+)?]*)\\s*\\})|([\\[\\]])\\s*(\\-?Inf|\\-?\\d+(\\.\\d+)?)\\s*,\\s*(\\+?Inf|\\-?\\d+(\\.\\d+)?)\\s*([\\[\\]]))\\s*(.*?)$"
        /**
         * A match always yields 12 group values, so this check only rejects segments that did not
         * match.
         */
        private val minGroupCount = 12
        private val valueGroup = 11
        private val lowerBoundGroup = 5
        private val lowerBoundTypeGroup = 6
        private val upperBoundGroup = 10
        private val upperBoundTypeGroup = 8
        private val exactValueGroup = 3

        @SuppressLint("DefaultLocale")
        private fun parseBound(bound: String?, bracket: String?, isLower: Boolean): Int? {
            // An empty or missing bound falls to toIntOrNull and returns null, which leaves the
            // rule without a range.
            val value = when (bound?.lowercase() ?: "") {
                "inf" -> if (isLower) Int.MIN_VALUE else Int.MAX_VALUE
                "+inf" -> Int.MAX_VALUE
                "-inf" -> Int.MIN_VALUE
                else -> bound?.toIntOrNull()
            } ?: return null

            return when {
                // An outward-facing bracket marks an open end, so "]0,5[" becomes the closed range
                // 1..4, and "[1,Inf[" ends at Int.MAX_VALUE - 1.
                isLower && bracket == "]" -> value + 1
                !isLower && bracket == "[" -> value - 1
                else -> value
            }
        }

        @Throws(RuleException::class)
        @SuppressLint("DefaultLocale")
        fun parse(value: String): ExplicitRule? {
            val groups = value.findGroups(pattern)

            if (groups.isEmpty() || groups[0].size < minGroupCount) return null

            val rule = ExplicitRule(groups[0][valueGroup])
            val lowerBracket = groups[0][lowerBoundGroup]
            val lowerBound = parseBound(groups[0][lowerBoundTypeGroup].lowercase(), lowerBracket, true)
            val upperBracket = groups[0][upperBoundGroup]
            val upperBound = parseBound(groups[0][upperBoundTypeGroup].lowercase(), upperBracket, false)

            // For a brace rule both bounds are empty, so no range is set.
            if (lowerBound != null && upperBound != null) {
                // An open interval with no integer inside, such as "]3,4[", gives bounds 4 and 3
                // and is rejected here.
                if (lowerBound > upperBound) {
                    throw RuleException("Invalid explicit rule (value - $value, locale - $language")
                }
                rule.setRange(Range.closed(lowerBound, upperBound))
            }

            // Interval rules have an empty group 3, so they get no exact value.
            rule.setExactValue(groups[0][exactValueGroup].toIntOrNull())

            return rule
        }
    }

    /**
     * Rule chosen by the plural index of the language.
     */
    class StandardRule(private val template: String) {
        fun render(numberDisplay: String): String {
            return Regex("%+(.+?)%+").replace(template, numberDisplay)
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is StandardRule) return false

            if (template != other.template) return false

            return true
        }

        override fun hashCode(): Int {
            return template.hashCode()
        }

        override fun toString(): String {
            return "StandardRule(template=$template)"
        }
    }

    inner class StandardRuleParser {
        /**
         * Strips a leading label such as "one:" and keeps the text after the colon and any spaces.
         */
        private val pattern = "^\\w+\\:\\s*(.*?)$"

        fun parse(value: String): StandardRule {
            val groups = value.findGroups(pattern)

            // A segment with no label is used whole as the text.
            if (groups.isEmpty() || groups[0].size <= 1) return StandardRule(value)
            return StandardRule(groups[0][1])
        }
    }

    /**
     * Shared context text for the exception messages thrown by format.
     */
    private fun describeArgs(number: Int, numberDisplay: String) =
        "(number - $number, numberDisplay - $numberDisplay, template - $template locale - $language)"

    /**
     * Plural index of a number by language.
     */
    class LanguageRules {
        companion object {
            /**
             * Returns which standard segment to use, counted from 0. Any language not listed gets
             * 0.
             */
            @SuppressLint("DefaultLocale")
            fun indexFor(i: Int, languageId: String): Int {
                // Map the language id to the key of its plural rule
                var lang = when (languageId.lowercase()) {
                    "pt_br" -> "xbr"
                    else -> languageId.lowercase()
                }
                // Ids longer than three characters, other than pt_br, are cut at the first
                // underscore, so "de_AT" becomes "de" while "fil" stays whole.
                if (lang != "xbr" && languageId.length > 3) lang = lang.split("_")[0]

                return when (lang) {
                    "am", "bh", "fr", "hi", "hy", "ln", "mg", "ti", "wa", "fil", "gun", "nso", "xbr" ->
                        when {
                            // Both 0 and 1 take the first form here.
                            i == 0 || 1 == i -> 0
                            else -> 1
                        }
                    "af", "bg", "bn", "ca", "da", "de", "el", "en", "eo", "es", "et", "eu", "fa", "fi", "fo", "fy", "gl", "gu", "ha", "he", "hu", "is", "it", "ku", "lb", "ml", "mn", "mr", "nb", "ne", "nl", "nn", "no", "om", "or", "pa", "ps", "pt", "so", "sq", "sv", "sw", "ta", "te", "tk", "ur", "zu", "fur", "nah", "pap" ->
                        when {
                            1 == i -> 0
                            else -> 1
                        }
                    "cs", "sk" ->
                        when {
                            1 == i -> 0
                            // For example, 3 gives 1 and 5 gives 2.
                            i in 2..4 -> 1
                            else -> 2
                        }
                    "cy" ->
                        when {
                            1 == i -> 0
                            2 == i -> 1
                            // Only 8 and 11 take form 2; for example, 3 gives 3.
                            8 == i || 11 == i -> 2
                            else -> 3
                        }
                    "ga" ->
                        when {
                            1 == i -> 0
                            2 == i -> 1
                            else -> 2
                        }
                    "lv" ->
                        when {
                            i == 0 -> 0
                            // For example, 21 gives 1, while 11 and 12 give 2.
                            1 == i % 10 && 11 != i % 100 -> 1
                            else -> 2
                        }
                    "lt" ->
                        when {
                            1 == i % 10 && 11 != i % 100 -> 0
                            // For example, 22 gives 1, while 12 and 10 give 2.
                            i % 10 in 2..9 && (i % 100 < 10 || i % 100 >= 20) -> 1
                            else -> 2
                        }
                    "be", "bs", "hr", "ru", "sr", "uk" -> {
                        // Kotlin's remainder keeps the sign, so negative numbers fall to form 2.
                        val mod = i % 10
                        when {
                            // For example, 21 gives 0, 22 gives 1, and 12 and 25 give 2.
                            1 == mod && 11 != i % 100 -> 0
                            mod in 2..4 && (i % 100 < 10 || i % 100 >= 20) -> 1
                            else -> 2
                        }
                    }
                    "sl" ->
                        when (i % 100) {
                            1 -> 0
                            2 -> 1
                            3, 4 -> 2
                            else -> 3
                        }
                    "mk" -> {
                        when {
                            // Only the last digit is checked, so 11 also gives 0.
                            1 == i % 10 -> 0
                            else -> 1
                        }
                    }
                    "mt" ->
                        when {
                            1 == i -> 0
                            // For example, 102 gives 1, 111 gives 2 and 20 gives 3.
                            i == 0 || i % 100 in 2..10 -> 1
                            i % 100 in 11..19 -> 2
                            else -> 3
                        }
                    "pl" ->
                        when {
                            1 == i -> 0
                            // For example, 22 gives 1, while 12 and 5 give 2.
                            i % 10 in 2..4 && (i % 100 < 12 || i % 100 > 14) -> 1
                            else -> 2
                        }
                    "ro" ->
                        when {
                            1 == i -> 0
                            // For example, 0 and 119 give 1, while 20 gives 2.
                            i == 0 || i % 100 in 1..19 -> 1
                            else -> 2
                        }
                    "ar" ->
                        when {
                            i == 0 -> 0
                            1 == i -> 1
                            2 == i -> 2
                            // For example, 103 gives 3, 111 gives 4 and 100 gives 5.
                            i % 100 in 3..10 -> 3
                            i % 100 in 11..99 -> 4
                            else -> 5
                        }
                    "az", "bo", "dz", "id", "ja", "jv", "ka", "km", "kn", "ko", "ms", "th", "tr", "vi", "zh" -> 0
                    else -> 0
                }
            }
        }
    }
}
