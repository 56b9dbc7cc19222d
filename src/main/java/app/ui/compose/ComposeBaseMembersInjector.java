/*
 * Static helpers that each assign one dependency directly to a field of a BaseComposeFragment,
 * with no null check and no return value. The field a method fills is the one in its body; for
 * example, injectTracker sets systemBarStyleInteractor.
 */
package app.ui.compose;

import app.holder.WindowStyler;

import app.theme.ThemeProvider;

import com.teldevo.feature.shared.base.compose.BaseComposeFragment;

public abstract class ComposeBaseMembersInjector {
  public static void injectFactory(BaseComposeFragment instance, offerprice.OfferPriceSource bottomNavigationBarHeightGetter) { instance.bottomNavigationBarHeightGetter = bottomNavigationBarHeightGetter; }

  public static void injectPresenter(BaseComposeFragment instance, ThemeProvider currentThemeInteractor) { instance.currentThemeInteractor = currentThemeInteractor; }

  public static void injectTracker(BaseComposeFragment instance, WindowStyler systemBarStyleInteractor) { instance.systemBarStyleInteractor = systemBarStyleInteractor; }

}
