/*
 * Reports disk cache stats for each stretch between background transitions. Each time the app
 * state becomes BACKGROUND, the counts since construction or the previous background are sent as
 * image_cache_session and then reset.
 */
package com.teldevo.glide;

import app.errors2.HtgErrorUtils;
import app.errors2.Severity;
import app.resources2.AppState;
import com.teldevo.logging.AppErrorCategory;

import io.reactivex.Observable;
import io.reactivex.functions.Predicate;

import java.io.File;

// Reports cache stats for the whole session when the app goes to background.
class SessionImageCache extends DiskCacheStats {
   SessionImageCache(File directory, Observable stateObservable) {
      super(directory);
      stateObservable.filter((Predicate<AppState>) state -> isBackground(state)).subscribe(state -> this.onAppBackground((AppState)state), error -> logError((Throwable)error));
   }

   private static boolean isBackground(AppState state) {
      boolean background;
      if(state == AppState.BACKGROUND) {
         background = true;
      } else {
         background = false;
      }

      return background;
   }

   private void onAppBackground(AppState state) {
      this.flushSessionStats();
   }

   private static void logError(Throwable error) {
      HtgErrorUtils.logThrowable(error, AppErrorCategory.INSTANCE.getCore(), null, Severity.ERROR);
   }

   private void flushSessionStats() {
      // Resetting after the report also remeasures the directory, so the next session's used
      // percent is relative to the size at this moment.
      CacheMetricsReporter.report(this, "image_cache_session");
      this.reset();
   }
}
