/*
 * Static helpers that each write one dependency straight into a MviComposeFragment field,
 * overwriting any earlier value; nothing checks for null or enforces an order. The field that is
 * set comes from the body, not the method name: injectRouter stores the SnackbarFactory in
 * genericErrorSnackBarInteractor, and injectEventHandler stores the frame-rate tracer.
 */
package app.ui.compose;

import app.holder.SnackbarFactory;

import com.teldevo.feature.shared.base.compose.MviComposeFragment;

import fragmentviewmodel.NoInstances;

import navigation.routes.RouteNavigator;

import performance.screen.ScreenPerformanceTracker;

public abstract class MviComposeFragmentMembersInjector {
  public static void injectEventHandler(MviComposeFragment instance, ScreenPerformanceTracker frameRateTracer) { instance.frameRateTracer = frameRateTracer; }

  public static void injectRouter(MviComposeFragment instance, SnackbarFactory genericErrorSnackBarInteractor) { instance.genericErrorSnackBarInteractor = genericErrorSnackBarInteractor; }

  public static void injectNavigator(MviComposeFragment instance, RouteNavigator navigationController) { instance.navigationController = navigationController; }

  public static void injectViewModelFactory(MviComposeFragment instance, NoInstances savedViewModelFactory) { instance.savedViewModelFactory = savedViewModelFactory; }

}
