/*
 * Stateless Compose content function, shared through INSTANCE, that emits a Box whose modifier
 * fills the available size, or skips that work when recomposition can be avoided.
 */
package app.main;

import androidx.compose.runtime.Composer;

import app.ui.layout.BoxComposables;
import app.ui.layout.Modifier2;

import app.ui.modifier.SizeModifierHelpers;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

final class ComposableLambdaHolder implements Function2 {
  public static final ComposableLambdaHolder INSTANCE = new ComposableLambdaHolder();

  public final void invoke(Composer composer, int changed) {
    // Skip recomposition when the inputs are unchanged and the composer allows skipping
    if ((changed & 0xb) == 2 && composer.getSkipping()) {
      composer.skipToGroupEnd();
    } else {
      Modifier2.Companion companion = Modifier2.Companion;
      BoxComposables.Box(companion.then((Modifier2) SizeModifierHelpers.DefaultImpls.fillSize$default(companion, companion, 0.0F, 1, null)), composer, 6);
    }
  }

  @Override
  public Object invoke(Object composer, Object changed) {
    // The generic overload unboxes the changed flags and returns Unit, so the object can be used
    // as a Kotlin Function2.
    invoke((Composer) composer, ((Number) changed).intValue());
    return Unit.INSTANCE;
  }
}
