package legal.policy

import app.data2.AdminSettingsInjectorA
import app.data2.ParagraphPart
import app.data2.allValues

fun ParagraphPart.Companion.allPolicies(): Set<AdminSettingsInjectorA> =
    allValues() + setOf(ModalPolicy, CancellationPolicy, PrivacyPolicy)

/**
 * Returns null when no known policy key equals this part's type.
 */
fun ParagraphPart.findMatching() =
    ParagraphPart.allPolicies().firstOrNull { policy -> policy.value == this.type }
