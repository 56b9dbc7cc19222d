package app.ui3;

import C.i_2;

import G.n_2;

import app.theme2.CompositionLocals;
import app.theme5.ComposeUtils;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.Dp;

import kotlin.Unit;

public abstract class StatusLabel {
    /**
     * Draws a 42 by 16 dp status animation tinted with j. Bit 0 of i2 marks j as defaulted to the
     * neutral strong border color, and bit 1 marks z as defaulted to true.
     */
    public static final void show(long j, boolean z, Composer composer, int i, int i2) {
        Composer composer2 = composer.startRestartGroup(-1683528160);
        // Compose changed-flag bookkeeping for the color and the playing argument
        int i4;
        if ((i & 14) == 0) {
            int i3;
            if ((i2 & 1) == 0 && composer2.changed(j)) {
                i3 = 4;
            } else {
                i3 = 2;
            }
            i4 = i | i3;
        } else {
            i4 = i;
        }
        int defaultPlaying = i2 & 2;
        if (defaultPlaying != 0) {
            i4 |= 48;
        } else if ((i & 112) == 0) {
            i4 |= composer2.changed(z) ? 32 : 16;
        }
        // Mask 91 keeps bit 0 and both parameter fields; 18 is 2 | 16, meaning both are unchanged.
        // Only then may the whole body be skipped.
        if ((i4 & 91) == 18 && composer2.getSkipping()) {
            composer2.skipToGroupEnd();
        } else {
            composer2.startDefaults();
            // Bit 0 of i is set on a restart. The defaults were already resolved into j and z
            // then, so they are kept unless the composer reports them invalid.
            if ((i & 1) != 0 && !composer2.getDefaultsInvalid()) {
                composer2.skipToGroupEnd();
            } else {
                if ((i2 & 1) != 0) {
                    j = CompositionLocals.instance.getTheme(composer2, 6).getNeutral().getStrongBorder();
                }
                if (defaultPlaying != 0) {
                    z = true;
                }
            }
            composer2.endDefaults();
            // The animation callback captures this, so it must hold the resolved default rather
            // than the raw argument.
            final boolean playing = z;
            AnimationView.draw(ComposeUtils.rememberAnimation(AnimationConfig.copy$default(
                    ComposeUtils.animationOf(CompositionLocals.instance.getShapesResolved()).resolve(composer2, 0),
                    null, null, false, false, false, null, false,
                    new n_2(kotlin.collections.u_2.e(ComposeUtils.colorFilterPaths$default(j, new String[0], false, 4, null))),
                    null, null, false, null, null, 8063, null), new zf.n_2() {
                public final G.h_2 animate(i_2 composition, Composer composer3, int changed) {
                    composer3.startReplaceableGroup(244795453);
                    G.h_2 state = G.a_2.c(composition, playing, false, false, null, 0.0F, Integer.MAX_VALUE, null, false,
                            false, composer3, 1572872, 956);
                    composer3.endReplaceableGroup();
                    return state;
                }

                @Override
                public Object invoke(Object o, Object o1, Object o2) {
                    return animate((i_2) o, (Composer) o1, ((Number) o2).intValue());
                }
            }, composer2, 0).resolve(composer2, 0),
                    SizeKt.size_VpY3zN4(Modifier.Companion, Dp.constructor_impl(42), Dp.constructor_impl((float) 16)),
                    null, composer2, 48, 4);
        }
        // The restart replays the call with the resolved j and z, so a lone recomposition draws
        // the same color and playing state.
        ScopeUpdateScope endRestartGroup = composer2.endRestartGroup();
        if (endRestartGroup != null) {
            final long j5 = j;
            final boolean z6 = z;
            endRestartGroup.updateScope((composer3, changed) -> recompose(j5, z6, i, i2, composer3, (int) changed));
        }
    }

    private static final Unit recompose(long j, boolean z, int i, int i2, Composer composer, int i3) {
        // Setting bit 0 tells the replayed call that the defaults are already resolved.
        show(j, z, composer, RecomposeScopeImplKt.updateChangedFlags(i | 1), i2);
        return Unit.INSTANCE;
    }
}
