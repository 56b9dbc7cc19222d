/*
 * Sizing steps for a SizeModifier chain, each built the same way: a member extension in the
 * interface forwards to a matching function in SizeModifierHelpers, which appends one Compose
 * foundation layout modifier through updateComposeModifier and returns the wrapper withModifier
 * yields. Because the extensions are members of the interface, they can be called only where a
 * SizeModifier is in scope as dispatch receiver. Steps apply in call order, and in Compose the
 * first fixed size wins: width(100.dp) followed by width(200.dp) measures at 100dp.
 */
package app.ui.modifier

import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

interface SizeModifier : TaggedModifier {

    /**
     * Sets a preferred height; incoming constraints can still override it, unlike requiredHeight.
     */
    fun SizeModifier.height(height: Dp): SizeModifier {
        return SizeModifierHelpers.height(this, height)
    }

    /**
     * Minimums apply only when the incoming minimum on that axis is zero; Dp.Unspecified leaves
     * that axis untouched.
     */
    fun SizeModifier.defaultMinSize(
        minWidth: Dp = Dp.Unspecified,
        minHeight: Dp = Dp.Unspecified
    ): SizeModifier {
        return SizeModifierHelpers.defaultMinSize(this, minWidth, minHeight)
    }

    /**
     * fraction scales the max width constraint: 0.5 under a 400dp max gives 200dp.
     */
    fun SizeModifier.fillMaxWidth(fraction: Float = 1f): SizeModifier {
        return SizeModifierHelpers.fillMaxWidth(this, fraction)
    }

    /**
     * Sets preferred height from the content's min or max intrinsic measurement; incoming
     * constraints still bound it.
     */
    fun SizeModifier.intrinsicHeight(intrinsicSize: IntrinsicSize): SizeModifier {
        return SizeModifierHelpers.intrinsicHeight(this, intrinsicSize)
    }

    /**
     * Fills a fraction of the max height constraint; with an unbounded max height it has no
     * effect.
     */
    fun SizeModifier.fillMaxHeight(fraction: Float = 1f): SizeModifier {
        return SizeModifierHelpers.fillMaxHeight(this, fraction)
    }

    /**
     * Either bound left as Dp.Unspecified is not applied, so heightIn(max = 200.dp) caps height
     * without a floor.
     */
    fun SizeModifier.heightIn(min: Dp = Dp.Unspecified, max: Dp = Dp.Unspecified): SizeModifier {
        return SizeModifierHelpers.heightIn(this, min, max)
    }

    /**
     * Two-axis form; it goes to sizeXY, not to the one-value size helper.
     */
    fun SizeModifier.size(width: Dp, height: Dp): SizeModifier {
        return SizeModifierHelpers.sizeXY(this, width, height)
    }

    /**
     * Combines width and height bounds in one step; unspecified bounds are skipped, as in widthIn
     * and heightIn.
     */
    fun SizeModifier.sizeIn(
        minWidth: Dp = Dp.Unspecified,
        minHeight: Dp = Dp.Unspecified,
        maxWidth: Dp = Dp.Unspecified,
        maxHeight: Dp = Dp.Unspecified
    ): SizeModifier {
        return SizeModifierHelpers.sizeIn(this, minWidth, minHeight, maxWidth, maxHeight)
    }

    /**
     * Same Dp on both axes, so 48dp gives a 48 by 48 preferred size.
     */
    fun SizeModifier.size(size: Dp): SizeModifier {
        return SizeModifierHelpers.size(this, size)
    }

    /**
     * Width counterpart of heightIn; unspecified bounds are skipped.
     */
    fun SizeModifier.widthIn(min: Dp = Dp.Unspecified, max: Dp = Dp.Unspecified): SizeModifier {
        return SizeModifierHelpers.widthIn(this, min, max)
    }

    /**
     * Unlike intrinsicHeight, the intrinsic height is enforced even when it falls outside incoming
     * constraints; the parent then centers the content in the space it assigned.
     */
    fun SizeModifier.requiredHeight(intrinsicSize: IntrinsicSize): SizeModifier {
        return SizeModifierHelpers.requiredHeight(this, intrinsicSize)
    }

    /**
     * fraction scales both max constraints; 1f fills all available space.
     */
    fun SizeModifier.fillMaxSize(fraction: Float = 1f): SizeModifier {
        return SizeModifierHelpers.fillMaxSize(this, fraction)
    }

    /**
     * Width counterpart of intrinsicHeight, still bounded by incoming constraints.
     */
    fun SizeModifier.intrinsicWidth(intrinsicSize: IntrinsicSize): SizeModifier {
        return SizeModifierHelpers.intrinsicWidth(this, intrinsicSize)
    }

    fun SizeModifier.width(width: Dp): SizeModifier {
        return SizeModifierHelpers.width(this, width)
    }

    /**
     * Object with no state; each public function takes the wrapper as self and returns the updated
     * wrapper, and each private Modifier extension wraps exactly one library call.
     */
    object SizeModifierHelpers {

        fun intrinsicHeight(
            self: SizeModifier,
            intrinsicSize: IntrinsicSize
        ): SizeModifier {
            return self.updateComposeModifier {
                applyIntrinsicHeight(intrinsicSize)
            }
        }

        private fun Modifier.applyIntrinsicHeight(
            intrinsicSize: IntrinsicSize
        ): Modifier {
            return height(intrinsicSize)
        }

        fun height(
            self: SizeModifier,
            height: Dp
        ): SizeModifier {
            return self.updateComposeModifier {
                applyHeight(height)
            }
        }

        fun heightIn(
            self: SizeModifier,
            min: Dp,
            max: Dp
        ): SizeModifier {
            return self.updateComposeModifier {
                applyHeightIn(min, max)
            }
        }

        private fun Modifier.applyHeightIn(
            min: Dp,
            max: Dp
        ): Modifier {
            return heightIn(min, max)
        }

        private fun Modifier.applyHeight(
            height: Dp
        ): Modifier {
            // The explicit this makes the call resolve to the Modifier extension instead of the
            // same-named height parameter.
            return this.height(height)
        }

        fun requiredHeight(
            self: SizeModifier,
            intrinsicSize: IntrinsicSize
        ): SizeModifier {
            return self.updateComposeModifier {
                applyRequiredHeight(intrinsicSize)
            }
        }

        private fun Modifier.applyRequiredHeight(
            intrinsicSize: IntrinsicSize
        ): Modifier {
            return requiredHeight(intrinsicSize)
        }

        fun size(
            self: SizeModifier,
            size: Dp
        ): SizeModifier {
            return self.updateComposeModifier {
                applySize(size)
            }
        }

        fun sizeXY(
            self: SizeModifier,
            width: Dp,
            height: Dp
        ): SizeModifier {
            return self.updateComposeModifier {
                applySizeXY(width, height)
            }
        }

        fun sizeIn(
            self: SizeModifier,
            minWidth: Dp,
            minHeight: Dp ,
            maxWidth: Dp,
            maxHeight: Dp
        ): SizeModifier {
            return self.updateComposeModifier {
                applySizeIn(minWidth, minHeight, maxWidth, maxHeight)
            }
        }

        private fun Modifier.applySizeIn(
            minWidth: Dp,
            minHeight: Dp,
            maxWidth: Dp,
            maxHeight: Dp
        ): Modifier {
            return sizeIn(minWidth, minHeight, maxWidth, maxHeight)
        }

        private fun Modifier.applySize(
            size: Dp
        ): Modifier {
            // Explicit this for the same reason as in applyHeight.
            return this.size(size)
        }

        private fun Modifier.applySizeXY(
            width: Dp,
            height: Dp
        ): Modifier {
            return size(width, height)
        }

        /**
         * Keeps the SizeModifier type through tagging; the checked cast throws ClassCastException
         * if withModifier returns a wrapper that isn't a SizeModifier.
         */
        fun tagged(
            self: SizeModifier,
            tag: String
        ): SizeModifier {
            return TaggedModifier.TaggedModifierHelpers.tagged(self, tag) as SizeModifier
        }

        /**
         * Appends other's whole Compose chain after self's, then casts back as tagged does.
         */
        fun chainWith(
            self: SizeModifier,
            other: SizeModifier
        ): SizeModifier {
            return TaggedModifier.TaggedModifierHelpers.chainWith(self, other) as SizeModifier
        }

        fun intrinsicWidth(
            self: SizeModifier,
            intrinsicSize: IntrinsicSize
        ): SizeModifier {
            return self.updateComposeModifier {
                applyIntrinsicWidth(intrinsicSize)
            }
        }

        private fun Modifier.applyIntrinsicWidth(
            intrinsicSize: IntrinsicSize
        ): Modifier {
            return width(intrinsicSize)
        }

        fun width(
            self: SizeModifier,
            width: Dp
        ): SizeModifier {
            return self.updateComposeModifier {
                applyWidth(width)
            }
        }

        fun widthIn(
            self: SizeModifier,
            min: Dp,
            max: Dp
        ): SizeModifier {
            return self.updateComposeModifier {
                applyWidthIn(min, max)
            }
        }

        private fun Modifier.applyWidthIn(
            min: Dp,
            max: Dp
        ): Modifier {
            return widthIn(min, max)
        }

        private fun Modifier.applyWidth(
            width: Dp
        ): Modifier {
            // Explicit this for the same reason as in applyHeight.
            return this.width(width)
        }


        fun defaultMinSize(
            self: SizeModifier,
            minWidth: Dp,
            minHeight: Dp
        ): SizeModifier {
            return self.updateComposeModifier {
                applyDefaultMinSize(minWidth, minHeight)
            }
        }

        private fun Modifier.applyDefaultMinSize(
            minWidth: Dp,
            minHeight: Dp
        ): Modifier {
            // Named arguments pin each value to its axis, since both parameters are Dp.
            return defaultMinSize(minWidth = minWidth, minHeight = minHeight)
        }


        fun fillMaxHeight(
            self: SizeModifier,
            fraction: Float
        ): SizeModifier {
            return self.updateComposeModifier {
                applyFillMaxHeight(fraction)
            }
        }

        private fun Modifier.applyFillMaxHeight(
            fraction: Float
        ): Modifier {
            return fillMaxHeight(fraction)
        }


        fun fillMaxSize(
            self: SizeModifier,
            fraction: Float
        ): SizeModifier {
            return self.updateComposeModifier {
                applyFillMaxSize(fraction)
            }
        }

        private fun Modifier.applyFillMaxSize(
            fraction: Float
        ): Modifier {
            return fillMaxSize(fraction)
        }


        fun fillMaxWidth(
            self: SizeModifier,
            fraction: Float
        ): SizeModifier {
            return self.updateComposeModifier {
                applyFillMaxWidth(fraction)
            }
        }

        private fun Modifier.applyFillMaxWidth(
            fraction: Float
        ): Modifier {
            return fillMaxWidth(fraction)
        }
    }
}
