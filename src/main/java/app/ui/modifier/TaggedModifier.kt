/*
 * Gives modifier chains test tags and chain merging: tagged appends a composed testTag built from
 * LocalTag and the app package, and chainWith appends another wrapper's whole Compose chain; both
 * go through updateComposeModifier.
 */
package app.ui.modifier

import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import app.theme2.LocalTag

interface TaggedModifier : ModifierWrapper {

    fun TaggedModifier.tagged(tag: String): TaggedModifier {
        return TaggedModifierHelpers.tagged(this, tag)
    }

    fun TaggedModifier.chainWith(other: TaggedModifier): TaggedModifier {
        return TaggedModifierHelpers.chainWith(this, other)
    }

    object TaggedModifierHelpers {
        fun tagged(
            self: TaggedModifier,
            tag: String
        ): TaggedModifier {
            return self.updateComposeModifier {
                applyTag(tag)
            }
        }

        fun chainWith(
            self: TaggedModifier,
            other: TaggedModifier
        ): TaggedModifier {
            return self.updateComposeModifier {
                applyChain(other)
            }
        }

        private fun Modifier.applyTag(tag: String): Modifier {
            // composed defers reading LocalTag and LocalContext until the modifier is materialized
            // in composition, so each use site sees its own locals.
            return this.composed {
                val prefix = LocalTag.current?.let { "$it/" } ?: ""  // 添加命名空间前缀
                val name = prefix + tag
                // With package p, LocalTag list and tag row the tag is p:id/list/row; with no
                // LocalTag it is p:id/row.
                this.testTag("${LocalContext.current.packageName}:id/${name}")
            }
        }


        private fun Modifier.applyChain(other: TaggedModifier): Modifier {
            return then(other.toModifier())
        }
    }
}
