/*
 * A Compose preview body that renders a RowFrame. Its modifier chain combines the theme background
 * colour with padding based on the spacing local's shape. invoke adapts the generic Function2 call
 * to content.
 */
package app.cards;

import app.booking.summary.RowFrame;

import androidx.compose.runtime.Composer;

import app.theme2.CompositionLocals;

import app.ui.layout.ModifierChain;

import app.ui.modifier.BackgroundModifier;
import app.ui.modifier.PaddingModifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

final class PreviewTwo implements Function2 {

    public static final PreviewTwo instance = new PreviewTwo();

    public final void content(Composer composer, int i) {
        // When the masked change flags equal 2 and the composer is skipping, this preview draws
        // nothing new.
        if ((i & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The theme's background colour is added to the chain first. Padding then wraps that
            // chain, using the shape read from the getSpacing local.
            RowFrame.renderFrame((ModifierChain) PaddingModifier.PaddingModifierDefaults.padding(ModifierChain.Default, (PaddingModifier) BackgroundModifier.BackgroundModifierHelpers.backgroundDefaults(ModifierChain.Default, ModifierChain.Default, CompositionLocals.INSTANCE.getTheme(composer, CompositionLocals.stability).getColors().getBackground(), null, 2, null), CompositionLocals.INSTANCE.getSpacing(composer, CompositionLocals.stability).getShape(), 0.0f, 2, null), composer, 0);
        }
    }

    @Override
    public Object invoke(Object composer, Object i) {
        // The arguments are unboxed from the Function2 call, and Unit is returned as the Kotlin
        // result.
        content((Composer) composer, ((Number) i).intValue());
        return Unit.INSTANCE;
    }
}
