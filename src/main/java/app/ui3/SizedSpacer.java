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
     * Spacer with optional width and height. Bits 0 to 2 of i2 mark the modifier, width and height
     * as defaulted. A defaulted dimension becomes Dp.Unspecified and stays unconstrained.
     */
    public static final void draw(SpacerModifier spacerModifier, float f, float f2, Composer composer, int i, int i2) {
        Composer startRestartGroup = composer.startRestartGroup(1030218717);
        int defaultModifier = i2 & 1;
        int i3;
        if (defaultModifier != 0) {
            i3 = i | 6;
        } else if ((i & 14) == 0) {
            i3 = (startRestartGroup.changed(spacerModifier) ? 4 : 2) | i;
        } else {
            i3 = i;
        }
        int defaultWidth = i2 & 2;
        if (defaultWidth != 0) {
            i3 |= 48;
        } else if ((i & 112) == 0) {
            i3 |= startRestartGroup.changed(f) ? 32 : 16;
        }
        int defaultHeight = i2 & 4;
        if (defaultHeight != 0) {
            i3 |= 384;
        } else if ((i & 896) == 0) {
            i3 |= startRestartGroup.changed(f2) ? 256 : 128;
        }
        // Mask 731 keeps bit 0 and the three parameter fields; 146 is 2 | 16 | 128, all unchanged.
        // Only that case can skip.
        if ((i3 & 731) == 146 && startRestartGroup.getSkipping()) {
            startRestartGroup.skipToGroupEnd();
        } else {
            if (defaultModifier != 0) {
                spacerModifier = SpacerModifier.instance;
            }
            if (defaultWidth != 0) {
                f = Dp.Companion.getUnspecified_D9Ej5fM();
            }
            if (defaultHeight != 0) {
                f2 = Dp.Companion.getUnspecified_D9Ej5fM();
            }
            Modifier modifier = Modifier.Companion;
            Dp.Companion companion = Dp.Companion;
            // Only constrain the dimensions that were given
            if (!Dp.equals_impl0(f, companion.getUnspecified_D9Ej5fM())) {
                modifier = SizeKt.width_3ABfNKs(modifier, f);
            }
            // The size constraints come first, and the caller's modifier is appended after them
            // with then().
            SpacerKt.Spacer((!Dp.equals_impl0(f2, companion.getUnspecified_D9Ej5fM())
                    ? SizeKt.height_3ABfNKs(modifier, f2) : modifier).then(ModifierUpdater.toModifier(spacerModifier)), startRestartGroup, 0);
        }
        // These finals capture the resolved defaults, so a restart redraws with the same modifier
        // and sizes.
        final SpacerModifier spacerModifier4 = spacerModifier;
        final float f8 = f;
        final float f9 = f2;
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope((composer2, changed) -> recompose(spacerModifier4, f8, f9, i, i2, composer2, (int) changed));
        }
    }

    private static final Unit recompose(SpacerModifier spacerModifier, float f, float f2, int i, int i2, Composer composer, int i3) {
        // Setting bit 0 marks the replayed call as a restart.
        draw(spacerModifier, f, f2, composer, RecomposeScopeImplKt.updateChangedFlags(i | 1), i2);
        return Unit.INSTANCE;
    }
}
