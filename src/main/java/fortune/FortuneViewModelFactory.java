/*
 * Creates FortuneViewModel instances from three sources. Three dependencies come from providers,
 * the SavedStateHandle comes from whoever calls createViewModel, and a Tracker is injected into
 * the finished model afterwards.
 */
package fortune;

import javax.inject.Provider;
import androidx.lifecycle.SavedStateHandle;

import app.args.VouchersNavigation;
import app.screen.MembersInjector;
import app.tracking.Tracker;

import com.teldevo.feature.fortune.FortuneViewModel;

/**
 * Does not implement Factory, because the SavedStateHandle is only known when the view model is
 * created, not when the graph is built.
 */
public final class FortuneViewModelFactory {
   private final Provider vouchersNavigationProvider;
   private final Provider fortuneTrackerProvider;
   private final Provider sessionProvider;
   private final Provider trackerProvider;

   public FortuneViewModelFactory(Provider vouchersNavigationProvider, Provider fortuneTrackerProvider, Provider sessionProvider, Provider trackerProvider) {
      this.vouchersNavigationProvider = vouchersNavigationProvider;
      this.fortuneTrackerProvider = fortuneTrackerProvider;
      this.sessionProvider = sessionProvider;
      this.trackerProvider = trackerProvider;
   }

   public static FortuneViewModelFactory create(Provider vouchersNavigationProvider, Provider fortuneTrackerProvider, Provider sessionProvider, Provider trackerProvider) {
      return new FortuneViewModelFactory(vouchersNavigationProvider, fortuneTrackerProvider, sessionProvider, trackerProvider);
   }

   /**
    * Static path for callers that already hold every value. It skips tracker injection, which in
    * this class only createViewModel performs.
    */
   public static FortuneViewModel newInstance(VouchersNavigation vouchersNavigation, FortuneTracker fortuneTracker, FortuneSessionProvider sessionProvider, SavedStateHandle handle) {
      return new FortuneViewModel(vouchersNavigation, fortuneTracker, sessionProvider, handle);
   }

   /**
    * Each call resolves the providers again and returns a new view model. The tracker is injected
    * only after the constructor returns, so construction itself happens without it.
    */
   public FortuneViewModel createViewModel(SavedStateHandle handle) {
      FortuneViewModel viewModel = newInstance((VouchersNavigation)this.vouchersNavigationProvider.get(), (FortuneTracker)this.fortuneTrackerProvider.get(), (FortuneSessionProvider)this.sessionProvider.get(), handle);
      // This must stay after newInstance, because the view model has to exist before a tracker can
      // be set on it.
      MembersInjector.injectTracker(viewModel, (Tracker)this.trackerProvider.get());
      return viewModel;
   }
}
