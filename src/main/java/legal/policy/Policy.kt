/*
 * Joins the parser-supported types with the three policy objects, and returns the first one whose
 * value matches a part's type, or null.
 */
package legal.policy

import app.data2.ParagraphPart
import app.data2.ParagraphPartType
import app.data2.TermsParagraphParser.supportedTypes

fun ParagraphPart.CREATOR.allPolicies(): Set<ParagraphPartType> =
    supportedTypes() + setOf(ModalPolicy, CancellationPolicy, PrivacyPolicy)

fun ParagraphPart.findMatching() =
    ParagraphPart.allPolicies().firstOrNull { policy -> policy.value == this.type }
