package fortune;

import androidx.lifecycle.SavedStateHandle;

import app.args.AutocompleteHistorySubcomponent;
import app.screen.MembersInjector;
import app.tracking.Tracker;

import com.teldevo.feature.fortune.FortuneViewModel;

/**
 * Does not implement c_2, because the SavedStateHandle is only known when the view model is
 * created, not when the graph is built.
 */
public final class FortuneViewModelFactory {
   private final nf.a_2 historyProvider;
   private final nf.a_2 fortuneTrackerProvider;
   private final nf.a_2 sessionProvider;
   private final nf.a_2 trackerProvider;

   public FortuneViewModelFactory(nf.a_2 historyProvider, nf.a_2 fortuneTrackerProvider, nf.a_2 sessionProvider, nf.a_2 trackerProvider) {
      this.historyProvider = historyProvider;
      this.fortuneTrackerProvider = fortuneTrackerProvider;
      this.sessionProvider = sessionProvider;
      this.trackerProvider = trackerProvider;
   }

   public static FortuneViewModelFactory create(nf.a_2 historyProvider, nf.a_2 fortuneTrackerProvider, nf.a_2 sessionProvider, nf.a_2 trackerProvider) {
      return new FortuneViewModelFactory(historyProvider, fortuneTrackerProvider, sessionProvider, trackerProvider);
   }

   public static FortuneViewModel newInstance(AutocompleteHistorySubcomponent history, FortuneTracker fortuneTracker, FortuneSessionProvider sessionProvider, SavedStateHandle handle) {
      return new FortuneViewModel(history, fortuneTracker, sessionProvider, handle);
   }

   /**
    * Three dependencies come from providers and the handle from the caller. Each call yields a new
    * view model.
    */
   public FortuneViewModel createViewModel(SavedStateHandle handle) {
      FortuneViewModel viewModel = newInstance((AutocompleteHistorySubcomponent)this.historyProvider.get(), (FortuneTracker)this.fortuneTrackerProvider.get(), (FortuneSessionProvider)this.sessionProvider.get(), handle);
      // The tracker is handed over only after the constructor has returned, so nothing the
      // constructor runs can see it.
      MembersInjector.injectMembers(viewModel, (Tracker)this.trackerProvider.get());
      return viewModel;
   }
}
