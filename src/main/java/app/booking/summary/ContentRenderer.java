/*
 * Declares a single render contract that draws an offer using a modifier chain, an orientation
 * string, a TypedBridge role and a focus flag through a Compose composer.
 */
package app.booking.summary;

import androidx.compose.runtime.Composer;

import app.ui.layout.ModifierChain;

import bridge.TypedBridge;

public interface ContentRenderer {

    void render(
            Object offer,
            ModifierChain iModifier,
            String iOrientation,
            TypedBridge iRole,
            boolean iFocused,
            Composer composer,
            int i
    );
}
