package app.ui.compose;

import app.holder.WindowStyler;

import app.theme.ThemeProvider;

import com.teldevo.feature.shared.base.compose.ComposeBase;

public abstract class ComposeBaseMembersInjector {
  /**
   * Each method sets the field named by its parameter, not by the method name. For example,
   * injectFactory sets bottomNavigationBarHeightGetter.
   */
  public static void injectFactory(ComposeBase instance, offerprice.OfferPriceSource bottomNavigationBarHeightGetter) { instance.bottomNavigationBarHeightGetter = bottomNavigationBarHeightGetter; }

  public static void injectPresenter(ComposeBase instance, ThemeProvider currentThemeInteractor) { instance.currentThemeInteractor = currentThemeInteractor; }

  public static void injectTracker(ComposeBase instance, WindowStyler systemBarStyleInteractor) { instance.systemBarStyleInteractor = systemBarStyleInteractor; }

}
