/*
 * Attributes disk cache activity to the screen being viewed. Each SCREEN_VIEW event from the
 * tracker reports the stats gathered for the previous screen, resets them and makes the new screen
 * current. Going to background reports and clears the current screen. Activity with no current
 * screen, such as before the first screen view or after background, is reset without being
 * reported.
 */
package com.teldevo.glide;

import app.errors2.HtgErrorUtils;
import app.errors2.Severity;
import app.resources2.AppState;
import app.tracking.InternalEvent;
import app.tracking.Tracker;
import com.teldevo.logging.AppErrorCategory;
import com.teldevo.shared.common.tracking.TrackingScreen;

import io.reactivex.Observable;
import io.reactivex.functions.Predicate;

import java.io.File;

// Reports cache stats per tracked screen, flushing on screen change and when the app goes to background.
class ScreenImageCache extends DiskCacheStats {
   private TrackingScreen screen;

   ScreenImageCache(File directory, Tracker tracker, Observable stateObservable) {
      super(directory);
      // An error ends only the subscription it arrives on; after logging, that stream delivers
      // nothing more.
      tracker.observe().filter(event -> isScreenView((Tracker.Event) event)).subscribe(event -> this.onScreenEvent((Tracker.Event) event), error -> logScreenError(error));
      stateObservable.filter((Predicate<AppState>) state -> isBackground(state)).subscribe(state -> this.onAppBackground((AppState)state), error -> logBackgroundError((Throwable)error));
   }

   private void flushScreenStats() {
      TrackingScreen current = this.screen;
      if(current != null) {
         CacheMetricsReporter.report(this, this.buildCacheName(current));
         this.screen = null;
      }

      this.reset();
   }

   private String buildCacheName(TrackingScreen screen) {
      // Spaces become underscores, then lowercase: a friendly name "Hotel Details" gives
      // image_cache_hotel_details.
      return "image_cache_" + screen.getFriendlyName().replace(" ", "_").toLowerCase();
   }

   private static boolean isScreenView(Tracker.Event event) {
      return event.getEvent() == InternalEvent.SCREEN_VIEW;
   }

   private static void logBackgroundError(Throwable error) {
      HtgErrorUtils.logThrowable(error, AppErrorCategory.INSTANCE.getCore(), null, Severity.ERROR);
   }

   private void onAppBackground(AppState state) {
      this.flushScreenStats();
   }

   private static void logScreenError(Throwable error) {
      HtgErrorUtils.logThrowable(error, AppErrorCategory.INSTANCE.getCore(), null, Severity.ERROR);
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

   private void onScreenEvent(Tracker.Event event) {
      this.switchScreen(event.getScreen());
   }

   private void switchScreen(TrackingScreen screen) {
      // Flushing first keeps the previous screen's stats under the previous name before the new
      // screen is set.
      this.flushScreenStats();
      this.screen = screen;
   }
}
