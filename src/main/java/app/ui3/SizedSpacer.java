/*
 * Composable spacer whose width and height are each optional. Only a dimension that was given
 * becomes a size modifier, and the caller's SpacerModifier is appended after the size modifiers.
 * draw works out which arguments changed, skips when none did, and registers recompose so that
 * Compose can replay the call with the arguments it resolved.
 */
package app.ui3;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.Dp;

import kotlin.Unit;

import app.ui.modifier.ModifierUpdater;

public abstract class SizedSpacer {
    /**
     * Spacer with optional width and height. Bits 0 to 2 of defaults mark the modifier, width and height
     * as defaulted. A defaulted dimension becomes Dp.Unspecified and stays unconstrained.
     */
    public static final void draw(SpacerModifier spacerModifier, float width, float height, Composer composer, int flags, int defaults) {
        // Each argument has its own slot in the changed flags, masked by 14, 112 and 896. A
        // defaulted argument is marked 6, 48 or 384. An argument the caller left unmarked is
        // compared with its stored value and marked changed (4, 32 or 256) or unchanged (2, 16 or
        // 128).
        Composer startRestartGroup = composer.startRestartGroup(1030218717);
        int defaultModifier = defaults & 1;
        int dirty;
        if (defaultModifier != 0) {
            dirty = flags | 6;
        } else if ((flags & 14) == 0) {
            dirty = (startRestartGroup.changed(spacerModifier) ? 4 : 2) | flags;
        } else {
            dirty = flags;
        }
        int defaultWidth = defaults & 2;
        if (defaultWidth != 0) {
            dirty |= 48;
        } else if ((flags & 112) == 0) {
            dirty |= startRestartGroup.changed(width) ? 32 : 16;
        }
        int defaultHeight = defaults & 4;
        if (defaultHeight != 0) {
            dirty |= 384;
        } else if ((flags & 896) == 0) {
            dirty |= startRestartGroup.changed(height) ? 256 : 128;
        }
        // 146 is 2 + 16 + 128, the three unchanged markers, so the body is skipped only when every
        // argument is unchanged and the composer is skipping.
        if ((dirty & 731) == 146 && startRestartGroup.getSkipping()) {
            startRestartGroup.skipToGroupEnd();
        } else {
            if (defaultModifier != 0) {
                spacerModifier = SpacerModifier.instance;
            }
            if (defaultWidth != 0) {
                width = Dp.Companion.getUnspecified_D9Ej5fM();
            }
            if (defaultHeight != 0) {
                height = Dp.Companion.getUnspecified_D9Ej5fM();
            }
            Modifier modifier = Modifier.Companion;
            Dp.Companion companion = Dp.Companion;
            // Only constrain the dimensions that were given
            if (!Dp.equals_impl0(width, companion.getUnspecified_D9Ej5fM())) {
                modifier = SizeKt.width_3ABfNKs(modifier, width);
            }
            // Height is applied after width, then the converted SpacerModifier is added. With both
            // dimensions defaulted, the spacer carries only that modifier.
            SpacerKt.Spacer((!Dp.equals_impl0(height, companion.getUnspecified_D9Ej5fM())
                    ? SizeKt.height_3ABfNKs(modifier, height) : modifier).then(ModifierUpdater.toModifier(spacerModifier)), startRestartGroup, 0);
        }
        // Captured after the defaults are applied, so a replay after the draw branch passes the
        // resolved modifier and sizes along with the original defaults bits.
        final SpacerModifier resolvedModifier = spacerModifier;
        final float resolvedWidth = width;
        final float resolvedHeight = height;
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope((composer2, changed) -> recompose(resolvedModifier, resolvedWidth, resolvedHeight, flags, defaults, composer2, (int) changed));
        }
    }

    /**
     * Replays draw with the captured arguments and defaults. It sets bit 0 of flags and runs them
     * through updateChangedFlags, and does not read the changed argument.
     */
    private static final Unit recompose(SpacerModifier spacerModifier, float width, float height, int flags, int defaults, Composer composer, int changed) {
        draw(spacerModifier, width, height, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1), defaults);
        return Unit.INSTANCE;
    }
}
