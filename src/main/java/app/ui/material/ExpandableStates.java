/*
 * Builds an Expandable that lasts through recomposition and saved-state restore. A remembered
 * factory creates an ExpandedStateHolder, and rememberSaveable stores that holder using the
 * holder's own saver.
 */
package app.ui.material;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.saveable.RememberSaveableKt;
import androidx.compose.runtime.saveable.Saver;

import kotlin.jvm.functions.Function0;

public abstract class ExpandableStates {

   public static final Expandable rememberExpandableState(boolean expanded, Composer composer, int changed, int defaults) {
      composer.startReplaceableGroup(-454300948);
      // Bit 1 of defaults means the caller left out the argument, so it defaults to false.
      if ((defaults & 1) != 0) {
         expanded = false;
      }

      Object[] inputs = new Object[0];
      Saver saver = ExpandedStateHolder.Companion.getSaver();
      composer.startReplaceableGroup(-1101729767);
      // The remembered factory is recreated when the initial value changed.
      boolean invalid;
      check: {
         // For changed = 4, (4 ^ 6) = 2 short-circuits the test, and (4 & 6) == 4 then sets
         // invalid. For changed = 0, the value 6 is more than 4, so composer.changed(expanded)
         // decides. If it returns false, the check breaks with invalid false.
         if ((changed & 14 ^ 6) <= 4 || !composer.changed(expanded)) {
            invalid = false;
            if ((changed & 6) != 4) {
               break check;
            }
         }

         invalid = true;
      }

      Object remembered = composer.rememberedValue();
      // A new factory is stored on first composition, when the slot is Empty, or when the initial
      // value was reported as changed.
      if (invalid || remembered == Composer.Companion.getEmpty()) {
         // The value is copied into a local so that the lambda captures a fixed value.
         boolean initial = expanded;
         remembered = (Function0) () -> createExpandableState(initial);
         composer.updateRememberedValue(remembered);
      }

      Function0<ExpandedStateHolder> factory = (Function0<ExpandedStateHolder>)remembered;
      composer.endReplaceableGroup();
      // With an empty inputs array, the stored state is never reset by keys. rememberSaveable
      // calls the factory only when there is no remembered or restored value.
      ExpandedStateHolder state = RememberSaveableKt.<ExpandedStateHolder>rememberSaveable(inputs, saver, (String)null, factory, composer, 72, 4);
      // This ends the outer group started at the top of the method, so that group starts and ends
      // stay balanced.
      composer.endReplaceableGroup();
      return state;
   }

   private static final ExpandedStateHolder createExpandableState(boolean expanded) {
      return new ExpandedStateHolder(expanded);
   }
}
