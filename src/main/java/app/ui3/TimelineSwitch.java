/*
 * Draws a Material3 Switch inside a provider that turns off the minimum interactive size, and
 * fills omitted arguments with defaults. switchWithDefaults is the narrower entry point: it
 * resolves its own callback and enabled defaults, then calls drawSwitch with the default modifier,
 * colors and interaction source. Both methods follow the Compose restart-group protocol: they pack
 * a change state for each parameter into a dirty word, skip when nothing changed, and register a
 * lambda that reruns them with the resolved values and bit 0 of the changed flags set.
 */
package app.ui3;

import androidx.compose.foundation.interaction.InteractionSourceKt;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.InteractiveComponentSizeKt;
import androidx.compose.material3.SwitchColors;
import androidx.compose.material3.SwitchKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public abstract class TimelineSwitch {
    /**
     * Restart entry for drawSwitch: reruns it with the original changed flags plus bit 0, passed
     * through updateChangedFlags; restartFlags is not read.
     */
    private static final Unit rerenderSwitch(boolean checked, Function1 onCheckedChange, Modifier modifier, Function2 thumbContent, boolean enabled, SwitchColors colors, MutableInteractionSource interactionSource, int changed, int defaults, Composer composer, int restartFlags) {
        drawSwitch(checked, onCheckedChange, modifier, thumbContent, enabled, colors, interactionSource, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Restart entry for switchWithDefaults: passes the original changed flags with bit 0 set and
     * ignores restartFlags.
     */
    private static final Unit rerenderSwitchWithDefaults(boolean checked, Function1 onCheckedChange, boolean enabled, int changed, int defaults, Composer composer, int restartFlags) {
        switchWithDefaults(checked, onCheckedChange, enabled, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * changed holds a 3-bit slot for each parameter above the low force bit: checked at bits 1-3
     * (mask 14), onCheckedChange at 4-6 (112), and so on up to interactionSource at 19-21
     * (3670016). defaults has one bit per parameter, from 1 for checked to 64 for
     * interactionSource.
     */
    private static final void drawSwitch(boolean checked, Function1 onCheckedChange, Modifier modifier, Function2 thumbContent, boolean enabled, SwitchColors colors, MutableInteractionSource interactionSource, Composer composer, int changed, int defaults) {
        int dirty = changed;
        Composer restartComposer = composer.startRestartGroup(405104209);
        // A defaulted parameter is marked static (6 for checked) without a comparison. Otherwise,
        // unless the caller already filled the slot, the composer compares the value with the last
        // one and writes 4 if it changed or 2 if it did not.
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 14) == 0) {
            dirty = (restartComposer.changed(checked) ? 4 : 2) | changed;
        }
        if ((defaults & 2) != 0) {
            dirty |= 48;
        } else if ((changed & 112) == 0) {
            dirty |= restartComposer.changedInstance(onCheckedChange) ? 32 : 16;
        }
        int modifierDefault = defaults & 4;
        Modifier switchModifier = modifier;
        if (modifierDefault != 0) {
            dirty |= 384;
        } else if ((changed & 896) == 0) {
            dirty |= restartComposer.changed(modifier) ? 256 : 128;
        }
        int thumbContentDefault = defaults & 8;
        Function2 switchThumbContent = thumbContent;
        if (thumbContentDefault != 0) {
            dirty |= 3072;
        } else if ((changed & 7168) == 0) {
            dirty |= restartComposer.changedInstance(thumbContent) ? 2048 : 1024;
        }
        int enabledDefault = defaults & 16;
        if (enabledDefault != 0) {
            dirty |= 24576;
        } else if ((57344 & changed) == 0) {
            dirty |= restartComposer.changed(enabled) ? 16384 : 8192;
        }
        SwitchColors switchColors = colors;
        // colors has no static case: a defaulted value is recorded as unchanged (65536) without a
        // comparison, and only an explicit value is compared, giving 131072 when it changed.
        if ((458752 & changed) == 0) {
            int colorsFlag = 65536;
            if ((defaults & 32) == 0 && restartComposer.changed(colors)) {
                colorsFlag = 131072;
            }
            dirty |= colorsFlag;
        }
        int interactionSourceDefault = defaults & 64;
        MutableInteractionSource switchInteractionSource = interactionSource;
        if (interactionSourceDefault != 0) {
            dirty |= 1572864;
        } else if ((3670016 & changed) == 0) {
            dirty |= restartComposer.changed(interactionSource) ? 1048576 : 524288;
        }
        // Skips only when bit 0 is clear and every slot reads same or static. 599186 is the sum of
        // the same bits, 2+16+128+1024+8192+65536+524288, and the mask also requires the top bit
        // of each slot to be clear.
        if ((dirty & 2995931) == 599186 && restartComposer.getSkipping()) {
            restartComposer.skipToGroupEnd();
        } else {
            restartComposer.startDefaults();
            // On a restart with bit 0 set and defaults still valid, the defaults block is skipped
            // and the values that rerenderSwitch passed back, which were already resolved, are
            // used as they are.
            if ((changed & 1) != 0 && !restartComposer.getDefaultsInvalid()) {
                restartComposer.skipToGroupEnd();
            } else {
                if (modifierDefault != 0) {
                    switchModifier = Modifier.Companion;
                }
                if (thumbContentDefault != 0) {
                    switchThumbContent = null;
                }
                if (enabledDefault != 0) {
                    enabled = true;
                }
                if ((defaults & 32) != 0) {
                    switchColors = SwitchColorDefaults.INSTANCE.defaultColors(restartComposer, 6);
                }
                if (interactionSourceDefault != 0) {
                    // The Empty sentinel marks the first composition at this position, so the
                    // source is created once and the same instance is reused on every later
                    // recomposition.
                    restartComposer.startReplaceableGroup(529834917);
                    Object rememberedValue = restartComposer.rememberedValue();
                    if (rememberedValue == Composer.Companion.getEmpty()) {
                        rememberedValue = InteractionSourceKt.MutableInteractionSource();
                        restartComposer.updateRememberedValue(rememberedValue);
                    }
                    switchInteractionSource = (MutableInteractionSource) rememberedValue;
                    restartComposer.endReplaceableGroup();
                }
            }
            restartComposer.endDefaults();
            Modifier contentModifier = switchModifier;
            Function2 contentThumbContent = switchThumbContent;
            boolean contentEnabled = enabled;
            SwitchColors contentColors = switchColors;
            MutableInteractionSource contentInteractionSource = switchInteractionSource;
            // Draws the switch without the enforced minimum touch-target size
            CompositionLocalKt.CompositionLocalProvider(InteractiveComponentSizeKt.getLocalMinimumInteractiveComponentEnforcement().provides(false), (Function2) ComposableLambdaKt.composableLambda(restartComposer, 1598700305, true, new Function2() {
                public final void content(Composer contentComposer, int contentChanged) {
                    // The content group may skip when its changed flags read 2 under mask 11 and
                    // the composer allows skipping.
                    if ((contentChanged & 11) == 2 && contentComposer.getSkipping()) {
                        contentComposer.skipToGroupEnd();
                    } else {
                        // Passing 0 for the changed and default flags makes the inner Switch
                        // compare every argument itself.
                        SwitchKt.Switch(checked, onCheckedChange, contentModifier, contentThumbContent, contentEnabled, contentColors, contentInteractionSource, contentComposer, 0, 0);
                    }
                }

                @Override
                public Object invoke(Object composerArg, Object changedArg) {
                    content((Composer) composerArg, ((Number) changedArg).intValue());
                    return Unit.INSTANCE;
                }
            }), restartComposer, ProvidedValue.$stable | 48);
        }
        // A null scope means the group cannot be restarted on its own, so no rerender lambda is
        // registered.
        ScopeUpdateScope scopeUpdateScope = restartComposer.endRestartGroup();
        if (scopeUpdateScope != null) {
            // The lambda captures the resolved values, so a restart reuses the same remembered
            // interaction source instead of the raw arguments.
            Modifier scopeModifier = switchModifier;
            Function2 scopeThumbContent = switchThumbContent;
            boolean scopeEnabled = enabled;
            SwitchColors scopeColors = switchColors;
            MutableInteractionSource scopeInteractionSource = switchInteractionSource;
            scopeUpdateScope.updateScope((restartedComposer, restartFlags) -> rerenderSwitch(checked, onCheckedChange, scopeModifier, scopeThumbContent, scopeEnabled, scopeColors, scopeInteractionSource, changed, defaults, restartedComposer, (int) restartFlags));
        }
    }


    /**
     * defaults bit 1 is checked, 2 is onCheckedChange and 4 is enabled; the dirty word uses the
     * same 3-bit slots as drawSwitch, at masks 14, 112 and 896.
     */
    public static final void switchWithDefaults(boolean checked, Function1 onCheckedChange, boolean enabled, Composer composer, int changed, int defaults) {
        int dirty = changed;
        Composer restartComposer = composer.startRestartGroup(-840020614);
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 14) == 0) {
            dirty = (restartComposer.changed(checked) ? 4 : 2) | changed;
        }
        int onCheckedChangeDefault = defaults & 2;
        Function1 switchOnCheckedChange = onCheckedChange;
        if (onCheckedChangeDefault != 0) {
            dirty |= 48;
        } else if ((changed & 112) == 0) {
            dirty |= restartComposer.changedInstance(onCheckedChange) ? 32 : 16;
        }
        int enabledDefault = defaults & 4;
        if (enabledDefault != 0) {
            dirty |= 384;
        } else if ((changed & 896) == 0) {
            dirty |= restartComposer.changed(enabled) ? 256 : 128;
        }
        // The three-slot form of the skip test in drawSwitch: 146 = 2+16+128, the same bits of the
        // three slots.
        if ((dirty & 731) == 146 && restartComposer.getSkipping()) {
            restartComposer.skipToGroupEnd();
        } else {
            if (onCheckedChangeDefault != 0) {
                switchOnCheckedChange = null;
            }
            if (enabledDefault != 0) {
                enabled = true;
            }
            // Defaults 100 (4+32+64) make drawSwitch supply the modifier, colors and interaction
            // source, and 3072 marks the thumb content static. The checked and onCheckedChange
            // slots pass through unchanged, while enabled moves from bits 7-9 to 13-15: an enabled
            // change of 256 becomes 256 << 6 = 16384.
            drawSwitch(checked, switchOnCheckedChange, null, ContentColorPreview.INSTANCE.getContent(), enabled, null, null, restartComposer, (dirty & 14) | 3072 | (dirty & 112) | ((dirty << 6) & 57344), 100);
        }
        ScopeUpdateScope scopeUpdateScope = restartComposer.endRestartGroup();
        if (scopeUpdateScope != null) {
            Function1 scopeOnCheckedChange = switchOnCheckedChange;
            boolean scopeEnabled = enabled;
            scopeUpdateScope.updateScope((restartedComposer, restartFlags) -> rerenderSwitchWithDefaults(checked, scopeOnCheckedChange, scopeEnabled, changed, defaults, restartedComposer, (int) restartFlags));
        }
    }
}
