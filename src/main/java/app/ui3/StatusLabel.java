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
     * Draws a 42 by 16 dp status animation tinted with color. Bit 0 of defaults marks color as defaulted to the
     * neutral strong border color, and bit 1 marks isPlaying as defaulted to true.
     */
    public static final void show(long color, boolean isPlaying, Composer composer, int flags, int defaults) {
        Composer composer2 = composer.startRestartGroup(-1683528160);
        // Compose changed-flag bookkeeping for the color and the playing argument
        int dirty;
        if ((flags & 14) == 0) {
            int colorFlags;
            if ((defaults & 1) == 0 && composer2.changed(color)) {
                colorFlags = 4;
            } else {
                colorFlags = 2;
            }
            dirty = flags | colorFlags;
        } else {
            dirty = flags;
        }
        int defaultPlaying = defaults & 2;
        if (defaultPlaying != 0) {
            dirty |= 48;
        } else if ((flags & 112) == 0) {
            dirty |= composer2.changed(isPlaying) ? 32 : 16;
        }
        // Mask 91 keeps bit 0 and both parameter fields; 18 is 2 | 16, meaning both are unchanged.
        // Only then may the whole body be skipped.
        if ((dirty & 91) == 18 && composer2.getSkipping()) {
            composer2.skipToGroupEnd();
        } else {
            composer2.startDefaults();
            // Bit 0 of flags is set on a restart. The defaults were already resolved into color and isPlaying
            // then, so they are kept unless the composer reports them invalid.
            if ((flags & 1) != 0 && !composer2.getDefaultsInvalid()) {
                composer2.skipToGroupEnd();
            } else {
                if ((defaults & 1) != 0) {
                    color = CompositionLocals.instance.getTheme(composer2, 6).getNeutral().getStrongBorder();
                }
                if (defaultPlaying != 0) {
                    isPlaying = true;
                }
            }
            composer2.endDefaults();
            // The animation callback captures this, so it must hold the resolved default rather
            // than the raw argument.
            final boolean playing = isPlaying;
            AnimationView.draw(ComposeUtils.rememberAnimation(AnimationConfig.copy$default(
                    ComposeUtils.animationOf(CompositionLocals.instance.getShapesResolved()).resolve(composer2, 0),
                    null, null, false, false, false, null, false,
                    new n_2(kotlin.collections.u_2.e(ComposeUtils.colorFilterPaths$default(color, new String[0], false, 4, null))),
                    null, null, false, null, null, 8063, null), new zf.n_2() {
                public final G.h_2 animate(i_2 composition, Composer composer3, int changed) {
                    composer3.startReplaceableGroup(244795453);
                    G.h_2 state = G.a_2.c(composition, playing, false, false, null, 0.0F, Integer.MAX_VALUE, null, false,
                            false, composer3, 1572872, 956);
                    composer3.endReplaceableGroup();
                    return state;
                }

                @Override
                public Object invoke(Object composition, Object composer, Object changed) {
                    return animate((i_2) composition, (Composer) composer, ((Number) changed).intValue());
                }
            }, composer2, 0).resolve(composer2, 0),
                    SizeKt.size_VpY3zN4(Modifier.Companion, Dp.constructor_impl(42), Dp.constructor_impl((float) 16)),
                    null, composer2, 48, 4);
        }
        // The restart replays the call with the resolved color and isPlaying, so a lone recomposition draws
        // the same color and playing state.
        ScopeUpdateScope endRestartGroup = composer2.endRestartGroup();
        if (endRestartGroup != null) {
            final long resolvedColor = color;
            final boolean resolvedPlaying = isPlaying;
            endRestartGroup.updateScope((composer3, changed) -> recompose(resolvedColor, resolvedPlaying, flags, defaults, composer3, (int) changed));
        }
    }

    private static final Unit recompose(long color, boolean isPlaying, int flags, int defaults, Composer composer, int changed) {
        // Setting bit 0 tells the replayed call that the defaults are already resolved.
        show(color, isPlaying, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1), defaults);
        return Unit.INSTANCE;
    }
}
