/*
 * Compose UI function that draws a loading indicator. It opens a restart group and skips its body
 * when nothing changed and the composer allows skipping. Otherwise it lays out the content from
 * LoadingIndicatorSingletons with a modifier derived from w_2.s. It then registers restart so that
 * the runtime can invoke it again.
 */
package reviews;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;

import kotlin.Unit;

import app.ui.layout.v_2;
import app.ui.layout.w_2;

import app.ui.modifier.i0_2;

public abstract class LoadingIndicatorKt {
  public static final void LoadingIndicator(final Composer composer, final int changed) {
    final Composer startRestartGroup = composer.startRestartGroup(1754617850);
    // Skipping needs both conditions: no change flags, and a composer that reports it may skip.
    if (changed == 0 && startRestartGroup.getSkipping()) {
      startRestartGroup.skipToGroupEnd();
    } else {
      w_2.a_2 modifier = w_2.s;
      v_2.b((w_2) i0_2.a_2.i(modifier, modifier, bd.c_2.a.j(startRestartGroup, bd.c_2.b).f(), 0.0f, 2, null), null, null,
          LoadingIndicatorSingletons.INSTANCE.getContent(), startRestartGroup, 3072, 6);
    }
    final ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
    // endRestartGroup can return null, and only a non-null scope receives the restart lambda.
    if (endRestartGroup != null) {
      endRestartGroup.updateScope((nextComposer, nextChanged) -> restart(changed, nextComposer, (int) nextChanged));
    }
  }

  // Re-runs the composable when its restart scope is invalidated
  private static final Unit restart(int changed, Composer composer, int nextChanged) {
    // OR-ing 1 into the flags turns a value of 0 into 1, so changed is non-zero and the re-run
    // takes the drawing branch instead of skipping.
    LoadingIndicator(composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
    return Unit.a;
  }
}
